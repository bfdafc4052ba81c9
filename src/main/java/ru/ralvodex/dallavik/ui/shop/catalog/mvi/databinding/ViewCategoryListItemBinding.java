/*
 * Binds a category list row: an image, an ellipsizing name and a product count text. inflate adds
 * the layout's views into the given parent and binds that parent. bind looks up image, name, then
 * product count, and throws naming the first one that is absent.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewCategoryListItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final EllipsizingTextView name;

  @NonNull
  public final MaterialTextView productCount;

  /**
   * The parameters put productCount before name, unlike the field order, and bind supplies them in
   * this order.
   */
  public ViewCategoryListItemBinding(@NonNull View rootView, @NonNull AppCompatImageView image,
      @NonNull MaterialTextView productCount, @NonNull EllipsizingTextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.productCount = productCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value of inflate is the parent itself, so it is dropped and bind works on parent
    // directly. As a result, getRoot returns the caller's container.
    inflater.inflate(R.layout.view_category_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCategoryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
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

      // The ID constant is product_count while the field is productCount, so the lookup key and
      // the field name must be renamed separately.
      id = R.ViewIds.product_count;
      MaterialTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      return new ViewCategoryListItemBinding((View) rootView, image, productCount, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
