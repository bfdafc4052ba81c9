/*
 * Binds the subcategory header, which requires a single EllipsizingTextView with the name id.
 * inflate attaches the layout's views to the given parent and binds that parent. bind throws with
 * the resource name of that id when the view is absent.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewSubcategoryHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EllipsizingTextView name;

  public ViewSubcategoryHeaderBinding(@NonNull View rootView, @NonNull EllipsizingTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubcategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, leaving this block by break always means the name view was not found under
    // rootView.
    missingId: {
      id = R.ViewIds.name;
      EllipsizingTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ViewSubcategoryHeaderBinding(rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSubcategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views end up inside parent, so parent serves as both the search scope and the
    // root.
    inflater.inflate(R.layout.view_subcategory_header, parent);
    return bind(parent);
  }
}
