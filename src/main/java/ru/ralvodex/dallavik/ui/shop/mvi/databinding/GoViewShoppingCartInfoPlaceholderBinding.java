/*
 * Binds the go_view_shopping_cart_info_placeholder layout, which has the same rows as the shopping
 * cart info binding except the mass pair, plus a ConstraintLayout Group named additional_payments.
 * Apart from title and that Group, every child is held as a plain View, so those rows can be any
 * widget. inflate attaches the layout to a parent and binds the parent; bind looks up all fifteen
 * children in alphabetical order of id and throws a NullPointerException naming the first one that
 * is absent.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoViewShoppingCartInfoPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so a single call
   * on this field shows or hides that whole set together.
   */
  @NonNull
  public final Group additionalPayments;

  /**
   * Because these rows are typed as View, code that needs text methods on them must cast, unlike
   * the fields of the same names in the info binding.
   */
  @NonNull
  public final View assemblyPrice;

  @NonNull
  public final View assemblyPriceValue;

  @NonNull
  public final View deliveryPrice;

  @NonNull
  public final View deliveryPriceValue;

  @NonNull
  public final View discount;

  @NonNull
  public final View discountValue;

  @NonNull
  public final View divider;

  @NonNull
  public final View productCount;

  @NonNull
  public final View productCountValue;

  @NonNull
  public final View subtotal;

  @NonNull
  public final View subtotalValue;

  /**
   * title is the only text view here, so it is the one child whose text can be set through this
   * binding without a cast.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final View total;

  @NonNull
  public final View totalValue;

  /**
   * Thirteen parameters share the plain View type, so swapping two of them compiles without error;
   * bind passes them in field order.
   */
  public GoViewShoppingCartInfoPlaceholderBinding(@NonNull View rootView,
      @NonNull Group additionalPayments, @NonNull View assemblyPrice,
      @NonNull View assemblyPriceValue, @NonNull View deliveryPrice,
      @NonNull View deliveryPriceValue, @NonNull View discount, @NonNull View discountValue,
      @NonNull View divider, @NonNull View productCount, @NonNull View productCountValue,
      @NonNull View subtotal, @NonNull View subtotalValue, @NonNull MaterialTextView title,
      @NonNull View total, @NonNull View totalValue) {
    this.rootView = rootView;
    this.additionalPayments = additionalPayments;
    this.assemblyPrice = assemblyPrice;
    this.assemblyPriceValue = assemblyPriceValue;
    this.deliveryPrice = deliveryPrice;
    this.deliveryPriceValue = deliveryPriceValue;
    this.discount = discount;
    this.discountValue = discountValue;
    this.divider = divider;
    this.productCount = productCount;
    this.productCountValue = productCountValue;
    this.subtotal = subtotal;
    this.subtotalValue = subtotalValue;
    this.title = title;
    this.total = total;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewShoppingCartInfoPlaceholderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup first stores its id, so after a break id names the missing child; a layout
    // without additional_payments fails on the very first lookup.
    missingId: {
      id = R.id.additional_payments;
      // findChildViewById casts without a check, so a view of another class under this id throws a
      // ClassCastException instead of the missing-view error.
      Group additionalPayments = ViewBindings.findChildViewById(rootView, id);
      if (additionalPayments == null) {
        break missingId;
      }

      id = R.id.assembly_price;
      View assemblyPrice = ViewBindings.findChildViewById(rootView, id);
      if (assemblyPrice == null) {
        break missingId;
      }

      id = R.id.assembly_price_value;
      View assemblyPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (assemblyPriceValue == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      View deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.delivery_price_value;
      View deliveryPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceValue == null) {
        break missingId;
      }

      id = R.id.discount;
      View discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_value;
      View discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.product_count;
      View productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_count_value;
      View productCountValue = ViewBindings.findChildViewById(rootView, id);
      if (productCountValue == null) {
        break missingId;
      }

      id = R.id.subtotal;
      View subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_value;
      View subtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      View total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_value;
      View totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed.
      return new GoViewShoppingCartInfoPlaceholderBinding(rootView, additionalPayments,
          assemblyPrice, assemblyPriceValue, deliveryPrice, deliveryPriceValue, discount,
          discountValue, divider, productCount, productCountValue, subtotal, subtotalValue, title,
          total, totalValue);
    }
    // Only the first missing id in lookup order is reported, even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoViewShoppingCartInfoPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, which is why this explicit test gives the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind runs on parent and getRoot returns parent.
    inflater.inflate(R.layout.go_view_shopping_cart_info_placeholder, parent);
    return bind(parent);
  }
}
