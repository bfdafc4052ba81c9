/*
 * Collects the catalog toolbar's back button, search bar, shadow view and shopping cart view into
 * one binding. inflate places the layout's views directly into the required parent and binds that
 * parent, so the toolbar root is the caller's container rather than a new view. bind fetches the
 * children in declaration order and reports the first missing one by its resource name.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SearchBarView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView;

public final class ViewCatalogToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final SearchBarView searchView;

  /**
   * Typed as a plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final ShoppingCartView shoppingCart;

  public ViewCatalogToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageButton back,
      @NonNull SearchBarView searchView, @NonNull View shadow,
      @NonNull ShoppingCartView shoppingCart) {
    this.rootView = rootView;
    this.back = back;
    this.searchView = searchView;
    this.shadow = shadow;
    this.shoppingCart = shoppingCart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatalogToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent itself. That is why
    // its result is ignored and parent is passed to bind.
    inflater.inflate(R.layout.view_catalog_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCatalogToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.back;
      AppCompatImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.searchView;
      SearchBarView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.ViewIds.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The field is shoppingCart but the layout ID is shopping_cart, so renaming either side must
      // keep this lookup in step.
      id = R.ViewIds.shopping_cart;
      ShoppingCartView shoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCart == null) {
        break missingId;
      }

      return new ViewCatalogToolbarBinding((View) rootView, back, searchView, shadow,
          shoppingCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
