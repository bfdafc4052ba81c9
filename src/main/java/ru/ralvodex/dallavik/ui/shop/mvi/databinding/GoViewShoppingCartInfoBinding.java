/*
 * Gives typed access to the sixteen child views of the go_view_shopping_cart_info layout: a title,
 * a divider and seven pairs of text views, each a label with its matching value field. inflate
 * attaches the layout to a parent and passes that parent to bind. bind looks up every child by id,
 * in alphabetical order of id name, and builds the binding only when all sixteen are found. Any
 * absent child aborts with a NullPointerException naming its resource id, so a partly filled
 * binding is never created.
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

public final class GoViewShoppingCartInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Each label field is paired with a matching ...Value field; this class sets no text on either,
   * so whoever holds the binding fills both.
   */
  @NonNull
  public final MaterialTextView assemblyPrice;

  @NonNull
  public final MaterialTextView assemblyPriceValue;

  @NonNull
  public final MaterialTextView deliveryPrice;

  @NonNull
  public final MaterialTextView deliveryPriceValue;

  @NonNull
  public final MaterialTextView discount;

  @NonNull
  public final MaterialTextView discountValue;

  /**
   * The divider is held as a plain View, so it may be any widget type and only View methods are
   * offered.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView mass;

  @NonNull
  public final MaterialTextView massValue;

  @NonNull
  public final MaterialTextView productCount;

  @NonNull
  public final MaterialTextView productCountValue;

  @NonNull
  public final MaterialTextView subtotal;

  @NonNull
  public final MaterialTextView subtotalValue;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView total;

  @NonNull
  public final MaterialTextView totalValue;

  /**
   * Fifteen of the parameters share the MaterialTextView type, so a swapped pair would still
   * compile; bind passes them in field order.
   */
  public GoViewShoppingCartInfoBinding(@NonNull View rootView,
      @NonNull MaterialTextView assemblyPrice, @NonNull MaterialTextView assemblyPriceValue,
      @NonNull MaterialTextView deliveryPrice, @NonNull MaterialTextView deliveryPriceValue,
      @NonNull MaterialTextView discount, @NonNull MaterialTextView discountValue,
      @NonNull View divider, @NonNull MaterialTextView mass, @NonNull MaterialTextView massValue,
      @NonNull MaterialTextView productCount, @NonNull MaterialTextView productCountValue,
      @NonNull MaterialTextView subtotal, @NonNull MaterialTextView subtotalValue,
      @NonNull MaterialTextView title, @NonNull MaterialTextView total,
      @NonNull MaterialTextView totalValue) {
    this.rootView = rootView;
    this.assemblyPrice = assemblyPrice;
    this.assemblyPriceValue = assemblyPriceValue;
    this.deliveryPrice = deliveryPrice;
    this.deliveryPriceValue = deliveryPriceValue;
    this.discount = discount;
    this.discountValue = discountValue;
    this.divider = divider;
    this.mass = mass;
    this.massValue = massValue;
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

  /**
   * ViewBindings.findChildViewById searches inside rootView's children and does not match rootView
   * itself; a rootView that is not a ViewGroup finds nothing and fails on the first id.
   */
  @NonNull
  public static GoViewShoppingCartInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that was not found;
    // for example, a layout lacking only mass_value leaves the block after eight successful
    // lookups with id set to R.id.mass_value.
    missingId: {
      id = R.id.assembly_price;
      MaterialTextView assemblyPrice = ViewBindings.findChildViewById(rootView, id);
      if (assemblyPrice == null) {
        break missingId;
      }

      id = R.id.assembly_price_value;
      MaterialTextView assemblyPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (assemblyPriceValue == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      MaterialTextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.delivery_price_value;
      MaterialTextView deliveryPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceValue == null) {
        break missingId;
      }

      id = R.id.discount;
      MaterialTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_value;
      MaterialTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mass;
      MaterialTextView mass = ViewBindings.findChildViewById(rootView, id);
      if (mass == null) {
        break missingId;
      }

      id = R.id.mass_value;
      MaterialTextView massValue = ViewBindings.findChildViewById(rootView, id);
      if (massValue == null) {
        break missingId;
      }

      id = R.id.product_count;
      MaterialTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_count_value;
      MaterialTextView productCountValue = ViewBindings.findChildViewById(rootView, id);
      if (productCountValue == null) {
        break missingId;
      }

      id = R.id.subtotal;
      MaterialTextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_value;
      MaterialTextView subtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValue == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      MaterialTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_value;
      MaterialTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views, which is what makes the @NonNull
      // field annotations hold.
      return new GoViewShoppingCartInfoBinding(rootView, assemblyPrice, assemblyPriceValue,
          deliveryPrice, deliveryPriceValue, discount, discountValue, divider, mass, massValue,
          productCount, productCountValue, subtotal, subtotalValue, title, total, totalValue);
    }
    // Runs only after a break; getResourceName turns the stored numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoViewShoppingCartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent from Java stops here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the following bind works
    // on parent and getRoot later returns parent rather than a separate inflated view.
    inflater.inflate(R.layout.go_view_shopping_cart_info, parent);
    return bind(parent);
  }
}
