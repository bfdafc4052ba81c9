/*
 * Binds the order price block, which is made of label and value text pairs for product count,
 * subtotal, discount, delivery, assembly and total, plus a divider view. inflate attaches the
 * layout to the given parent and binds that parent. bind looks up all thirteen children one after
 * another in alphabetical field order. It builds the holder only when every lookup succeeds; the
 * first missing ID stops the search and is reported by name in a NullPointerException.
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

public final class ItemOrderPriceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Each caption field such as assembly is paired with a field named with a Value suffix,
   * assemblyValue here, which holds the matching amount text.
   */
  @NonNull
  public final MaterialTextView assembly;

  @NonNull
  public final MaterialTextView assemblyValue;

  @NonNull
  public final MaterialTextView delivery;

  @NonNull
  public final MaterialTextView deliveryValue;

  @NonNull
  public final MaterialTextView discount;

  @NonNull
  public final MaterialTextView discountValue;

  /**
   * Typed as plain View because only its presence and layout matter here; no text or widget
   * methods are needed from it.
   */
  @NonNull
  public final View priceDivider;

  @NonNull
  public final MaterialTextView productCount;

  @NonNull
  public final MaterialTextView productCountValue;

  @NonNull
  public final MaterialTextView subTotal;

  @NonNull
  public final MaterialTextView subTotalValue;

  @NonNull
  public final MaterialTextView total;

  @NonNull
  public final MaterialTextView totalValue;

  /**
   * The arguments are positional, and twelve of them share the MaterialTextView type, so swapping
   * two of them compiles but wires the wrong views into the fields.
   */
  public ItemOrderPriceBinding(@NonNull View rootView, @NonNull MaterialTextView assembly,
      @NonNull MaterialTextView assemblyValue, @NonNull MaterialTextView delivery,
      @NonNull MaterialTextView deliveryValue, @NonNull MaterialTextView discount,
      @NonNull MaterialTextView discountValue, @NonNull View priceDivider,
      @NonNull MaterialTextView productCount, @NonNull MaterialTextView productCountValue,
      @NonNull MaterialTextView subTotal, @NonNull MaterialTextView subTotalValue,
      @NonNull MaterialTextView total, @NonNull MaterialTextView totalValue) {
    this.rootView = rootView;
    this.assembly = assembly;
    this.assemblyValue = assemblyValue;
    this.delivery = delivery;
    this.deliveryValue = deliveryValue;
    this.discount = discount;
    this.discountValue = discountValue;
    this.priceDivider = priceDivider;
    this.productCount = productCount;
    this.productCountValue = productCountValue;
    this.subTotal = subTotal;
    this.subTotalValue = subTotalValue;
    this.total = total;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After inflation the views live inside parent, and parent itself becomes rootView of the
    // returned binding.
    inflater.inflate(R.layout.item_order_price, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemOrderPriceBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was not found.
    int id;
    // Each lookup below assigns id first, so any break leaves the block with id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.assembly;
      MaterialTextView assembly = ViewBindings.findChildViewById(rootView, id);
      if (assembly == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first failure. If both discountValue and
      // total are missing, the message names only discountValue.
      id = R.id.assemblyValue;
      MaterialTextView assemblyValue = ViewBindings.findChildViewById(rootView, id);
      if (assemblyValue == null) {
        break missingId;
      }

      id = R.id.delivery;
      MaterialTextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.deliveryValue;
      MaterialTextView deliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryValue == null) {
        break missingId;
      }

      id = R.id.discount;
      MaterialTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountValue;
      MaterialTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.priceDivider;
      // The generic lookup returns View here, so no class cast can fail for the divider; only its
      // absence stops binding.
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.productCount;
      MaterialTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.productCountValue;
      MaterialTextView productCountValue = ViewBindings.findChildViewById(rootView, id);
      if (productCountValue == null) {
        break missingId;
      }

      id = R.id.subTotal;
      MaterialTextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.subTotalValue;
      MaterialTextView subTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subTotalValue == null) {
        break missingId;
      }

      id = R.id.total;
      MaterialTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalValue;
      MaterialTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The call order must match the constructor parameters one to one; binding priceDivider into
      // a text field would not compile, but two swapped text views would.
      return new ItemOrderPriceBinding(rootView, assembly, assemblyValue, delivery, deliveryValue,
          discount, discountValue, priceDivider, productCount, productCountValue, subTotal,
          subTotalValue, total, totalValue);
    }
    // Reached only through a break, so getResourceName always receives an ID that failed lookup;
    // the name it gives, e.g. <package>:id/totalValue, is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
