/*
 * Binds the two text views compact_error_button and compact_error_title to typed fields. The only
 * inflate method adds the layout's views straight into a required parent and then binds that
 * parent, so the binding's root is the parent itself. bind looks up each id in turn and throws,
 * naming the first one that is absent.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class CompactErrorViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView compactErrorButton;

  @NonNull
  public final MaterialTextView compactErrorTitle;

  public CompactErrorViewBinding(@NonNull View rootView,
      @NonNull MaterialTextView compactErrorButton, @NonNull MaterialTextView compactErrorTitle) {
    this.rootView = rootView;
    this.compactErrorButton = compactErrorButton;
    this.compactErrorTitle = compactErrorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactErrorViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the failing view. For example,
    // if compact_error_button is found but compact_error_title is not, the message names
    // compact_error_title.
    missingId: {
      id = R.id.compact_error_button;
      MaterialTextView compactErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (compactErrorButton == null) {
        break missingId;
      }

      id = R.id.compact_error_title;
      MaterialTextView compactErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (compactErrorTitle == null) {
        break missingId;
      }

      return new CompactErrorViewBinding(rootView, compactErrorButton, compactErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CompactErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent, so bind searches
    // parent for both ids.
    inflater.inflate(R.layout.compact_error_view, parent);
    return bind(parent);
  }
}
