/*
 * Binds the two views of a single row, an image and a text view, into typed fields. inflate
 * attaches the layout into the parent and binds the parent; bind fails with the name of whichever
 * id it cannot find first.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemReplacementOptionsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView itemCouponInputIcon;

  @NonNull
  public final MaterialTextView itemCouponInputLayout;

  public ItemReplacementOptionsBinding(@NonNull View rootView,
      @NonNull AppCompatImageView itemCouponInputIcon,
      @NonNull MaterialTextView itemCouponInputLayout) {
    this.rootView = rootView;
    this.itemCouponInputIcon = itemCouponInputIcon;
    this.itemCouponInputLayout = itemCouponInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplacementOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the layout is attached straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. bind then searches parent's children, so earlier
    // children with the same ids would be bound instead.
    inflater.inflate(R.layout.item_replacement_options, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemReplacementOptionsBinding bind(@NonNull View rootView) {
    // Only two lookups run; if the icon id is missing, the text view is never searched.
    int id;
    missingId: {
      id = R.id.item_coupon_input_icon;
      AppCompatImageView itemCouponInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponInputIcon == null) {
        break missingId;
      }

      id = R.id.item_coupon_input_layout;
      MaterialTextView itemCouponInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponInputLayout == null) {
        break missingId;
      }

      return new ItemReplacementOptionsBinding(rootView, itemCouponInputIcon, itemCouponInputLayout);
    }
    // Reached only after a break, with id still holding the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
