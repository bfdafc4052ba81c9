/*
 * Collects the views of one payment-method row into a binding with typed fields. inflate attaches
 * the row's layout into a given parent and binds that parent. bind looks up six child views in
 * order and throws on the first one that is absent, naming its id.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  /**
   * The container given to bind; after inflate this is the parent, not a view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView itemPaymentMethodCheckbox;

  @NonNull
  public final AppCompatImageView itemPaymentMethodIcon;

  @NonNull
  public final MaterialTextView itemPaymentMethodName;

  @NonNull
  public final AppCompatImageView itemPaymentMethodTrashBtn;

  /**
   * The container, the trash button and the progress view are three separate lookups, so all three
   * ids must be present even if one sits inside another.
   */
  @NonNull
  public final FrameLayout itemPaymentMethodTrashContainer;

  /**
   * SpinKitView comes from the spin-kit library; the layout must declare this id with that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SpinKitView itemPaymentMethodTrashProgress;

  /**
   * Stores the views unchecked; only bind ensures that none is null.
   */
  public ItemPaymentMethodBinding(@NonNull View rootView,
      @NonNull AppCompatImageView itemPaymentMethodCheckbox,
      @NonNull AppCompatImageView itemPaymentMethodIcon,
      @NonNull MaterialTextView itemPaymentMethodName,
      @NonNull AppCompatImageView itemPaymentMethodTrashBtn,
      @NonNull FrameLayout itemPaymentMethodTrashContainer,
      @NonNull SpinKitView itemPaymentMethodTrashProgress) {
    this.rootView = rootView;
    this.itemPaymentMethodCheckbox = itemPaymentMethodCheckbox;
    this.itemPaymentMethodIcon = itemPaymentMethodIcon;
    this.itemPaymentMethodName = itemPaymentMethodName;
    this.itemPaymentMethodTrashBtn = itemPaymentMethodTrashBtn;
    this.itemPaymentMethodTrashContainer = itemPaymentMethodTrashContainer;
    this.itemPaymentMethodTrashProgress = itemPaymentMethodTrashProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against the null that @NonNull cannot block at run time, before the inflater attaches
    // views to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views to it; the ignored
    // result is that same parent.
    inflater.inflate(R.layout.item_payment_method, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stops at the first missing id. For example, if the icon is absent, id holds the icon's id
      // and the checks for the name and later views never run.
      id = R.id.item_payment_method_checkbox;
      AppCompatImageView itemPaymentMethodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodCheckbox == null) {
        break missingId;
      }

      id = R.id.item_payment_method_icon;
      AppCompatImageView itemPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.item_payment_method_name;
      MaterialTextView itemPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodName == null) {
        break missingId;
      }

      id = R.id.item_payment_method_trash_btn;
      AppCompatImageView itemPaymentMethodTrashBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodTrashBtn == null) {
        break missingId;
      }

      id = R.id.item_payment_method_trash_container;
      FrameLayout itemPaymentMethodTrashContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodTrashContainer == null) {
        break missingId;
      }

      id = R.id.item_payment_method_trash_progress;
      SpinKitView itemPaymentMethodTrashProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentMethodTrashProgress == null) {
        break missingId;
      }

      return new ItemPaymentMethodBinding(rootView, itemPaymentMethodCheckbox,
          itemPaymentMethodIcon, itemPaymentMethodName, itemPaymentMethodTrashBtn,
          itemPaymentMethodTrashContainer, itemPaymentMethodTrashProgress);
    }
    // Converts the failing id into its resource name for the message; only a break reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
