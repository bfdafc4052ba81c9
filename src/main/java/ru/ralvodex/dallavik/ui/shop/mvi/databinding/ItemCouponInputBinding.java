/*
 * Holds the coupon code input views of R.layout.item_coupon_input: the edit text, its
 * TextInputLayout, a leading icon and a submit icon. inflate adds the layout into the given parent
 * and binds parent, so rootView is the caller's container rather than a view of the layout. bind
 * looks up the four ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find; when all are present they go to the constructor.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.ralvodex.dallavik.ui.core.views.CustomTextInputEditText;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemCouponInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as the project's own CustomTextInputEditText, so the view under this id must be of that
   * class for the assignment in bind to hold.
   */
  @NonNull
  public final CustomTextInputEditText itemCouponInputEditText;

  @NonNull
  public final AppCompatImageView itemCouponInputIcon;

  @NonNull
  public final TextInputLayout itemCouponInputLayout;

  @NonNull
  public final AppCompatImageView itemCouponInputSubmit;

  public ItemCouponInputBinding(@NonNull View rootView,
      @NonNull CustomTextInputEditText itemCouponInputEditText,
      @NonNull AppCompatImageView itemCouponInputIcon,
      @NonNull TextInputLayout itemCouponInputLayout,
      @NonNull AppCompatImageView itemCouponInputSubmit) {
    this.rootView = rootView;
    this.itemCouponInputEditText = itemCouponInputEditText;
    this.itemCouponInputIcon = itemCouponInputIcon;
    this.itemCouponInputLayout = itemCouponInputLayout;
    this.itemCouponInputSubmit = itemCouponInputSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, and bind then searches parent's descendants
    // for them.
    inflater.inflate(R.layout.item_coupon_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCouponInputBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id names the lookup in progress, so a break leaves it pointing at the missing view and skips
    // the rest.
    missingId: {
      id = R.id.item_coupon_input_edit_text;
      CustomTextInputEditText itemCouponInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponInputEditText == null) {
        break missingId;
      }

      id = R.id.item_coupon_input_icon;
      AppCompatImageView itemCouponInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponInputIcon == null) {
        break missingId;
      }

      // The TextInputLayout and the edit text inside it are looked up independently, and both must
      // be present for bind to succeed.
      id = R.id.item_coupon_input_layout;
      TextInputLayout itemCouponInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponInputLayout == null) {
        break missingId;
      }

      id = R.id.item_coupon_input_submit;
      AppCompatImageView itemCouponInputSubmit = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponInputSubmit == null) {
        break missingId;
      }

      return new ItemCouponInputBinding(rootView, itemCouponInputEditText, itemCouponInputIcon,
          itemCouponInputLayout, itemCouponInputSubmit);
    }
    // Resolves the last id tried to its package:type/entry name for the message. If the id has no
    // name, getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
