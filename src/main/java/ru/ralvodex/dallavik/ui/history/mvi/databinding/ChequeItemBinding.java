/*
 * Binds one product line of a cheque, made of seven text views: number, product name, quantity,
 * price, discounted price, sum and bonuses. inflate adds the layout's views to the given parent
 * and binds that parent. bind can also run on an existing view. bind requires all seven views to
 * be present under rootView and throws with the first missing ID in lookup order; otherwise it
 * returns a binding whose fields are all final.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class ChequeItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView chequeItemDiscountedPrice;

  @NonNull
  public final TextView chequeItemNumber;

  @NonNull
  public final TextView chequeItemPlusBonuses;

  @NonNull
  public final TextView chequeItemPrice;

  @NonNull
  public final TextView chequeItemProductName;

  @NonNull
  public final TextView chequeItemQuantity;

  @NonNull
  public final TextView chequeItemSum;

  /**
   * The arguments after rootView follow the alphabetical order of the fields, and bind passes them
   * in the same order. Swapping two TextView arguments would compile but connect the wrong views
   * to the fields.
   */
  public ChequeItemBinding(@NonNull View rootView, @NonNull TextView chequeItemDiscountedPrice,
      @NonNull TextView chequeItemNumber, @NonNull TextView chequeItemPlusBonuses,
      @NonNull TextView chequeItemPrice, @NonNull TextView chequeItemProductName,
      @NonNull TextView chequeItemQuantity, @NonNull TextView chequeItemSum) {
    this.rootView = rootView;
    this.chequeItemDiscountedPrice = chequeItemDiscountedPrice;
    this.chequeItemNumber = chequeItemNumber;
    this.chequeItemPlusBonuses = chequeItemPlusBonuses;
    this.chequeItemPrice = chequeItemPrice;
    this.chequeItemProductName = chequeItemProductName;
    this.chequeItemQuantity = chequeItemQuantity;
    this.chequeItemSum = chequeItemSum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChequeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before anything else, since the views are added to parent and parent
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, and bind then searches parent for the item's IDs.
    inflater.inflate(R.layout.cheque_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ChequeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All seven lookups are required. A layout that lacks any one of these views makes bind
      // throw instead of returning a partial binding.
      id = R.IdResources.cheque_item_discounted_price;
      TextView chequeItemDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (chequeItemDiscountedPrice == null) {
        break missingId;
      }

      id = R.IdResources.cheque_item_number;
      TextView chequeItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (chequeItemNumber == null) {
        break missingId;
      }

      id = R.IdResources.cheque_item_plus_bonuses;
      TextView chequeItemPlusBonuses = ViewBindings.findChildViewById(rootView, id);
      if (chequeItemPlusBonuses == null) {
        break missingId;
      }

      id = R.IdResources.cheque_item_price;
      TextView chequeItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (chequeItemPrice == null) {
        break missingId;
      }

      id = R.IdResources.cheque_item_product_name;
      TextView chequeItemProductName = ViewBindings.findChildViewById(rootView, id);
      if (chequeItemProductName == null) {
        break missingId;
      }

      id = R.IdResources.cheque_item_quantity;
      TextView chequeItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (chequeItemQuantity == null) {
        break missingId;
      }

      id = R.IdResources.cheque_item_sum;
      TextView chequeItemSum = ViewBindings.findChildViewById(rootView, id);
      if (chequeItemSum == null) {
        break missingId;
      }

      return new ChequeItemBinding(rootView, chequeItemDiscountedPrice, chequeItemNumber,
          chequeItemPlusBonuses, chequeItemPrice, chequeItemProductName, chequeItemQuantity,
          chequeItemSum);
    }
    // Reached only through a break, with id set to the lookup that returned null. For example, a
    // missing sum view gives a message ending in id/cheque_item_sum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
