/*
 * Binds the three views that the error_backdrop_view layout adds into a caller-supplied parent.
 * inflate attaches the layout's contents straight into parent and then binds against parent
 * itself, so getRoot returns that parent rather than a new view.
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
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

/**
 * A view binding for the layout {@code R.layout.error_backdrop_view}.
 */
public final class ErrorBackdropViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ProgressButton refresh;

  @NonNull
  public final MaterialTextView title;

  /**
   * Parameter order is description, title, refresh, which differs from the field order; bind
   * passes its arguments in this order.
   */
  public ErrorBackdropViewBinding(@NonNull View rootView, @NonNull MaterialTextView description,
      @NonNull MaterialTextView title, @NonNull ProgressButton refresh) {
    this.rootView = rootView;
    this.description = description;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBackdropViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. bind
    // then searches all of parent's children, so parent should not already hold other views with
    // these ids.
    inflater.inflate(R.layout.error_backdrop_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorBackdropViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.refresh;
      ProgressButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ErrorBackdropViewBinding(rootView, description, title, refresh);
    }
    // Reached only by a break; id names the first view not found, in the order description,
    // refresh, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
