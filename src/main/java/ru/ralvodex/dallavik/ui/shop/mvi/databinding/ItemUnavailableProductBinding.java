/*
 * Holds typed references to the views of the unavailable product layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind looks
 * up the icon, name, price and subtotal views in that order and builds the holder only if all are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemUnavailableProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemUnavailableProductIcon;

  @NonNull
  public final MaterialTextView itemUnavailableProductName;

  @NonNull
  public final MaterialTextView itemUnavailableProductPrice;

  @NonNull
  public final MaterialTextView itemUnavailableProductSubtotal;

  public ItemUnavailableProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemUnavailableProductIcon,
      @NonNull MaterialTextView itemUnavailableProductName,
      @NonNull MaterialTextView itemUnavailableProductPrice,
      @NonNull MaterialTextView itemUnavailableProductSubtotal) {
    this.rootView = rootView;
    this.itemUnavailableProductIcon = itemUnavailableProductIcon;
    this.itemUnavailableProductName = itemUnavailableProductName;
    this.itemUnavailableProductPrice = itemUnavailableProductPrice;
    this.itemUnavailableProductSubtotal = itemUnavailableProductSubtotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not resolved
   * against a container.
   */
  @NonNull
  public static ItemUnavailableProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false; the view is added by hand when attachToParent is
   * true, so parent must be non-null then.
   */
  @NonNull
  public static ItemUnavailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unavailable_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search so that a break out of missingId leaves it on the failing ID.
   * Example: if the name and price views are both missing, the icon is found, the name lookup
   * breaks first, and only item_unavailable_product_name is reported.
   */
  @NonNull
  public static ItemUnavailableProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_unavailable_product_icon;
      AppCompatImageView itemUnavailableProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemUnavailableProductIcon == null) {
        break missingId;
      }

      id = R.id.item_unavailable_product_name;
      MaterialTextView itemUnavailableProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemUnavailableProductName == null) {
        break missingId;
      }

      id = R.id.item_unavailable_product_price;
      MaterialTextView itemUnavailableProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemUnavailableProductPrice == null) {
        break missingId;
      }

      id = R.id.item_unavailable_product_subtotal;
      MaterialTextView itemUnavailableProductSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (itemUnavailableProductSubtotal == null) {
        break missingId;
      }

      // The root is cast, not searched; a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than the missing-view error.
      return new ItemUnavailableProductBinding((ConstraintLayout) rootView,
          itemUnavailableProductIcon, itemUnavailableProductName, itemUnavailableProductPrice,
          itemUnavailableProductSubtotal);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
