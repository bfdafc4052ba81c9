/*
 * Binds a placeholder layout that exposes six child slots as plain View references, so the layout
 * may use any view class for them. inflate adds the layout's views into the caller's parent and
 * binds that parent, so getRoot returns the container. bind throws on the first of the six IDs it
 * cannot find.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoViewProductItemPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View image;

  @NonNull
  public final View name;

  /**
   * Bound to layout ID name_1; the field name drops the underscore.
   */
  @NonNull
  public final View name1;

  @NonNull
  public final View priceForUnit;

  @NonNull
  public final View productButton;

  @NonNull
  public final View unit;

  public GoViewProductItemPlaceholderBinding(@NonNull View rootView, @NonNull View image,
      @NonNull View name, @NonNull View name1, @NonNull View priceForUnit,
      @NonNull View productButton, @NonNull View unit) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.name1 = name1;
    this.priceForUnit = priceForUnit;
    this.productButton = productButton;
    this.unit = unit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewProductItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because the parameter's @NonNull is only an annotation; without this check a null
    // parent would reach inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Added into parent, whose descendants bind then searches; calling this twice on one parent
    // adds a second set, and each lookup returns whichever match comes first.
    inflater.inflate(R.layout.go_view_product_item_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static GoViewProductItemPlaceholderBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    // The order image, name, name_1, price_for_unit, product_button, unit decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_1;
      View name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.price_for_unit;
      View priceForUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceForUnit == null) {
        break missingId;
      }

      id = R.id.product_button;
      View productButton = ViewBindings.findChildViewById(rootView, id);
      if (productButton == null) {
        break missingId;
      }

      id = R.id.unit;
      View unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new GoViewProductItemPlaceholderBinding(rootView, image, name, name1, priceForUnit,
          productButton, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
