/*
 * Binds the search nothing-found layout, a LinearLayout root with a title and a text view. inflate
 * builds the root without attaching it, adds it to the parent only on request, and hands it to
 * bind. bind looks up the text before the title and throws with the resource name of the first one
 * missing.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class LayoutSearchNothingFoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView nothingFoundText;

  @NonNull
  public final MaterialTextView nothingFoundTitle;

  public LayoutSearchNothingFoundBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView nothingFoundText, @NonNull MaterialTextView nothingFoundTitle) {
    this.rootView = rootView;
    this.nothingFoundText = nothingFoundText;
    this.nothingFoundTitle = nothingFoundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNothingFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNothingFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params for that parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.layout_search_nothing_found, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is dereferenced only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNothingFoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.nothingFoundText;
      MaterialTextView nothingFoundText = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundText == null) {
        break missingId;
      }

      id = R.ViewIds.nothingFoundTitle;
      MaterialTextView nothingFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws, but only after both lookups succeed.
      return new LayoutSearchNothingFoundBinding((LinearLayout) rootView, nothingFoundText,
          nothingFoundTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
