/*
 * Inflates the bad-sale layout into a required parent, binds that parent as the root, and exposes
 * a LinearLayout plus three TextViews from beneath it. inflate and bind work as a pair: inflate
 * attaches the layout, then bind searches the parent's children in a fixed order. bind returns
 * only a complete binding or throws a NullPointerException that names the first missing id.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * View binding for the sale_details_bad_sale layout.
 */
public final class SaleDetailsBadSaleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout detailPagerBadSale;

  @NonNull
  public final TextView detailPagerBadSaleTextDescription;

  @NonNull
  public final TextView detailPagerBadSaleTextTitle;

  /**
   * The lookup requires only a TextView, so any TextView subclass declared under this id is
   * accepted.
   */
  @NonNull
  public final TextView detailPagerOtherSalesButton;

  public SaleDetailsBadSaleBinding(@NonNull View rootView,
      @NonNull LinearLayout detailPagerBadSale,
      @NonNull TextView detailPagerBadSaleTextDescription,
      @NonNull TextView detailPagerBadSaleTextTitle,
      @NonNull TextView detailPagerOtherSalesButton) {
    this.rootView = rootView;
    this.detailPagerBadSale = detailPagerBadSale;
    this.detailPagerBadSaleTextDescription = detailPagerBadSaleTextDescription;
    this.detailPagerBadSaleTextTitle = detailPagerBadSaleTextTitle;
    this.detailPagerOtherSalesButton = detailPagerOtherSalesButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleDetailsBadSaleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the attach target and the binding root, so a null parent cannot work; it
    // is rejected up front with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sale_details_bad_sale, parent);
    return bind(parent);
  }

  @NonNull
  public static SaleDetailsBadSaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run container, description, title, then the last TextView. If the container and
      // description are found but the title is not, id holds detailPagerBadSaleTextTitle when the
      // block breaks.
      id = R.ViewIds.detailPagerBadSale;
      LinearLayout detailPagerBadSale = ViewBindings.findChildViewById(rootView, id);
      if (detailPagerBadSale == null) {
        break missingId;
      }

      id = R.ViewIds.detailPagerBadSaleTextDescription;
      TextView detailPagerBadSaleTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailPagerBadSaleTextDescription == null) {
        break missingId;
      }

      id = R.ViewIds.detailPagerBadSaleTextTitle;
      TextView detailPagerBadSaleTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailPagerBadSaleTextTitle == null) {
        break missingId;
      }

      id = R.ViewIds.detailPagerOtherSalesButton;
      TextView detailPagerOtherSalesButton = ViewBindings.findChildViewById(rootView, id);
      if (detailPagerOtherSalesButton == null) {
        break missingId;
      }

      return new SaleDetailsBadSaleBinding(rootView, detailPagerBadSale,
          detailPagerBadSaleTextDescription, detailPagerBadSaleTextTitle, detailPagerOtherSalesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
