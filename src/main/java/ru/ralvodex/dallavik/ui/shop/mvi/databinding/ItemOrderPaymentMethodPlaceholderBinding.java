/*
 * Binds the payment method placeholder, whose only child reference is a chooser button. It follows
 * the same path as the other row bindings: inflate attaches the layout to a parent and binds it,
 * and bind throws if the button is missing.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemOrderPaymentMethodPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton chooserBtn;

  public ItemOrderPaymentMethodPlaceholderBinding(@NonNull View rootView,
      @NonNull MaterialButton chooserBtn) {
    this.rootView = rootView;
    this.chooserBtn = chooserBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPaymentMethodPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent receives the inflated views and is then used as the root for bind.
    inflater.inflate(R.layout.item_order_payment_method_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemOrderPaymentMethodPlaceholderBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the missing view; with a single lookup,
    // the only value it can hold there is R.id.chooserBtn.
    int id;
    missingId: {
      id = R.id.chooserBtn;
      MaterialButton chooserBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooserBtn == null) {
        break missingId;
      }

      return new ItemOrderPaymentMethodPlaceholderBinding(rootView, chooserBtn);
    }
    // Converts the ID into its resource name, so the exception text reads like
    // <package>:id/chooserBtn rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
