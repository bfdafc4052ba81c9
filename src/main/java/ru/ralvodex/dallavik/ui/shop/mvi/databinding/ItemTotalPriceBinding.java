/*
 * Binds the subtotal text view of the total price layout, which is inflated straight into a
 * caller-supplied parent rather than getting a root of its own. inflate adds the layout's views to
 * parent and then binds parent, so getRoot returns that parent.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemTotalPriceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView itemTotalPriceSubtotal;

  public ItemTotalPriceBinding(@NonNull View rootView,
      @NonNull MaterialTextView itemTotalPriceSubtotal) {
    this.rootView = rootView;
    this.itemTotalPriceSubtotal = itemTotalPriceSubtotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required and checked for null at runtime despite the annotation; the layout is
   * always attached, with no detached option.
   */
  @NonNull
  public static ItemTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_total_price, parent);
    // parent is bound, not the inflater's result, since the layout's views now sit inside parent.
    return bind(parent);
  }

  @NonNull
  public static ItemTotalPriceBinding bind(@NonNull View rootView) {
    // item_total_price_subtotal is the only ID searched, so a failure always names it.
    int id;
    missingId: {
      id = R.id.item_total_price_subtotal;
      MaterialTextView itemTotalPriceSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalPriceSubtotal == null) {
        break missingId;
      }

      return new ItemTotalPriceBinding(rootView, itemTotalPriceSubtotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
