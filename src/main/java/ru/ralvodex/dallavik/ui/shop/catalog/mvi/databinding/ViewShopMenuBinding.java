/*
 * Holds direct references to the four IconTextVerticalView children of the shop menu layout, so
 * callers avoid repeated lookups. inflate adds the layout's views into a given parent and passes
 * that parent to bind. bind looks up each child by id in a fixed order: catalog, favorite,
 * history, howToBuy. It builds the binding only when all four are found; otherwise it throws,
 * naming the first id that was not found.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.widgets.IconTextVerticalView;

public final class ViewShopMenuBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final IconTextVerticalView catalog;

  @NonNull
  public final IconTextVerticalView favorite;

  @NonNull
  public final IconTextVerticalView history;

  @NonNull
  public final IconTextVerticalView howToBuy;

  public ViewShopMenuBinding(@NonNull View rootView, @NonNull IconTextVerticalView catalog,
      @NonNull IconTextVerticalView favorite, @NonNull IconTextVerticalView history,
      @NonNull IconTextVerticalView howToBuy) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.favorite = favorite;
    this.history = history;
    this.howToBuy = howToBuy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break out of this block it still holds the id
    // that failed. For example, if catalog is found but favorite is not, id equals
    // R.ViewIds.favorite and only favorite is named in the message.
    missingId: {
      id = R.ViewIds.catalog;
      IconTextVerticalView catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.ViewIds.favorite;
      IconTextVerticalView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.ViewIds.history;
      IconTextVerticalView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.ViewIds.howToBuy;
      IconTextVerticalView howToBuy = ViewBindings.findChildViewById(rootView, id);
      if (howToBuy == null) {
        break missingId;
      }

      return new ViewShopMenuBinding(rootView, catalog, favorite, history, howToBuy);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewShopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the lookup runs
    // on parent and why parent becomes the binding's root.
    inflater.inflate(R.layout.view_shop_menu, parent);
    return bind(parent);
  }
}
