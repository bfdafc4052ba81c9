/*
 * Wraps the single-select row, whose only required child is one MaterialRadioButton. inflate
 * attaches the layout's views to the given parent and binds that parent. bind fails with an
 * exception naming the radio button's id when it is absent.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewSingleSelectModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialRadioButton singleSelectRadioButton;

  public ViewSingleSelectModelBinding(@NonNull View rootView,
      @NonNull MaterialRadioButton singleSelectRadioButton) {
    this.rootView = rootView;
    this.singleSelectRadioButton = singleSelectRadioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleSelectModelBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means singleSelectRadioButton was not found, and
    // the thrown message names that id.
    missingId: {
      id = R.ViewIds.singleSelectRadioButton;
      MaterialRadioButton singleSelectRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectRadioButton == null) {
        break missingId;
      }

      return new ViewSingleSelectModelBinding(rootView, singleSelectRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSingleSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation, so parent, not a new view, becomes the
    // root and the search scope.
    inflater.inflate(R.layout.view_single_select_model, parent);
    return bind(parent);
  }
}
