/*
 * Binds the nothing-found layout: a LinearLayout root holding a label and a description text view.
 * Both inflate overloads build the root detached and pass it to bind. bind looks up the
 * description first, then the label, and throws naming the first id it cannot find.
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

public final class LayoutNothingFoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView nothingFoundDescription;

  @NonNull
  public final MaterialTextView nothingFoundLabel;

  public LayoutNothingFoundBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView nothingFoundDescription,
      @NonNull MaterialTextView nothingFoundLabel) {
    this.rootView = rootView;
    this.nothingFoundDescription = nothingFoundDescription;
    this.nothingFoundLabel = nothingFoundLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNothingFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNothingFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false means the inflater returns the inflated root rather than the parent. Any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_nothing_found, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNothingFoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.nothingFoundDescription;
      MaterialTextView nothingFoundDescription = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundDescription == null) {
        break missingId;
      }

      id = R.ViewIds.nothingFoundLabel;
      MaterialTextView nothingFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundLabel == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view error.
      return new LayoutNothingFoundBinding((LinearLayout) rootView, nothingFoundDescription,
          nothingFoundLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
