/*
 * Binds the category grid item's image and its ellipsizing name text. inflate merges the layout's
 * views into the supplied parent and binds that parent. bind requires both children and otherwise
 * throws with the missing view's resource name.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewCategoryGridItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final EllipsizingTextView name;

  /**
   * Holds references only and neither inflates nor validates, so bind is the path that guarantees
   * all three are non-null.
   */
  public ViewCategoryGridItemBinding(@NonNull View rootView, @NonNull AppCompatImageView image,
      @NonNull EllipsizingTextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check exists even though the parameter is annotated NonNull, because the annotation is
    // not enforced at runtime. It gives a NullPointerException naming the parameter before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_category_grid_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCategoryGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // Image is checked before name, so a layout missing both reports the image ID.
      id = R.ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      EllipsizingTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ViewCategoryGridItemBinding((View) rootView, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
