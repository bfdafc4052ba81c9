/*
 * Holds the title, text and delete icon views of a coupon entry laid out by R.layout.item_coupon.
 * inflate adds that layout directly into the given parent and binds parent, so the binding's root
 * is the caller's container. bind checks the three ids in order: delete, text, title. It throws a
 * NullPointerException naming the first one missing, and otherwise builds the binding.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Fields are final and set once, so the binding always points at the views found when bind ran.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView itemCouponDelete;

  @NonNull
  public final TextView itemCouponText;

  @NonNull
  public final TextView itemCouponTitle;

  public ItemCouponBinding(@NonNull View rootView, @NonNull AppCompatImageView itemCouponDelete,
      @NonNull TextView itemCouponText, @NonNull TextView itemCouponTitle) {
    this.rootView = rootView;
    this.itemCouponDelete = itemCouponDelete;
    this.itemCouponText = itemCouponText;
    this.itemCouponTitle = itemCouponTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here explicitly, since the @NonNull annotation does not stop one
    // at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches the layout's views to parent, so the container rather than the returned
    // view is what gets bound.
    inflater.inflate(R.layout.item_coupon, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.item_coupon_delete;
      AppCompatImageView itemCouponDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponDelete == null) {
        break missingId;
      }

      id = R.id.item_coupon_text;
      TextView itemCouponText = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponText == null) {
        break missingId;
      }

      id = R.id.item_coupon_title;
      TextView itemCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponTitle == null) {
        break missingId;
      }

      return new ItemCouponBinding(rootView, itemCouponDelete, itemCouponText, itemCouponTitle);
    }
    // getResourceName maps the numeric id to its package:type/entry name so the error names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
