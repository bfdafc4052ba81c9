/*
 * Binds the payment method header row, which holds a title text and a change button. inflate
 * attaches the layout to the given parent and binds that parent. bind finds both children by ID,
 * checking changeBtn first and then title. The holder is returned only when both lookups succeed;
 * otherwise NullPointerException carries the resource name of the missing ID.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemOrderPaymentMethodHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton changeBtn;

  @NonNull
  public final MaterialTextView title;

  public ItemOrderPaymentMethodHeaderBinding(@NonNull View rootView,
      @NonNull MaterialButton changeBtn, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPaymentMethodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent, and parent is passed to bind, so the returned
    // binding wraps the caller's ViewGroup.
    inflater.inflate(R.layout.item_order_payment_method_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemOrderPaymentMethodHeaderBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was not found.
    int id;
    // Leaving this block early skips the return and goes to the error path with id still holding
    // the failed lookup.
    missingId: {
      id = R.id.changeBtn;
      // The result is cast to MaterialButton on assignment, so a view of another class under this
      // ID fails with ClassCastException, not with the missing-view message.
      MaterialButton changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemOrderPaymentMethodHeaderBinding(rootView, changeBtn, title);
    }
    // Only reached after a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
