/*
 * Binds the purchases_bottom_menu layout, whose root is a LinearLayout, together with the four
 * text buttons inside it. The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates the layout detached, adds the root to the parent only if asked, and
 * then calls bind on the inflated root. bind casts the root, then looks up each button in a fixed
 * order, and throws a NullPointerException naming the first ID that is missing.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.purchases.mvi.R;

public final class PurchasesBottomMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout purchasesBottomMenu;

  @NonNull
  public final TextView purchasesBottomMenuClearPurchasedButton;

  @NonNull
  public final TextView purchasesBottomMenuCloseButton;

  @NonNull
  public final TextView purchasesBottomMenuHidePurchasedButton;

  @NonNull
  public final TextView purchasesBottomMenuShowHiddenButton;

  public PurchasesBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout purchasesBottomMenu,
      @NonNull TextView purchasesBottomMenuClearPurchasedButton,
      @NonNull TextView purchasesBottomMenuCloseButton,
      @NonNull TextView purchasesBottomMenuHidePurchasedButton,
      @NonNull TextView purchasesBottomMenuShowHiddenButton) {
    this.rootView = rootView;
    this.purchasesBottomMenu = purchasesBottomMenu;
    this.purchasesBottomMenuClearPurchasedButton = purchasesBottomMenuClearPurchasedButton;
    this.purchasesBottomMenuCloseButton = purchasesBottomMenuCloseButton;
    this.purchasesBottomMenuHidePurchasedButton = purchasesBottomMenuHidePurchasedButton;
    this.purchasesBottomMenuShowHiddenButton = purchasesBottomMenuShowHiddenButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasesBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasesBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the parent supply layout params while keeping
    // inflate's return value as the inflated root; with true, inflate would return parent instead.
    // The attaching step is done separately below.
    View root = inflater.inflate(R.layout.purchases_bottom_menu, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasesBottomMenuBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. If the root is not a LinearLayout, a ClassCastException is
    // thrown, even when buttons are also missing.
    LinearLayout purchasesBottomMenu = (LinearLayout) rootView;

    int id;
    missingId: {
      // The four buttons are searched in field order, so the first one that is absent is the one
      // named in the exception.
      TextView purchasesBottomMenuClearPurchasedButton = ViewBindings.findChildViewById(rootView, R.id.purchases_bottom_menu_clear_purchased_button);
      if (purchasesBottomMenuClearPurchasedButton == null) {
        id = R.id.purchases_bottom_menu_clear_purchased_button;
        break missingId;
      }

      TextView purchasesBottomMenuCloseButton = ViewBindings.findChildViewById(rootView, R.id.purchases_bottom_menu_close_button);
      if (purchasesBottomMenuCloseButton == null) {
        id = R.id.purchases_bottom_menu_close_button;
        break missingId;
      }

      TextView purchasesBottomMenuHidePurchasedButton = ViewBindings.findChildViewById(rootView, R.id.purchases_bottom_menu_hide_purchased_button);
      if (purchasesBottomMenuHidePurchasedButton == null) {
        id = R.id.purchases_bottom_menu_hide_purchased_button;
        break missingId;
      }

      TextView purchasesBottomMenuShowHiddenButton = ViewBindings.findChildViewById(rootView, R.id.purchases_bottom_menu_show_hidden_button);
      if (purchasesBottomMenuShowHiddenButton == null) {
        id = R.id.purchases_bottom_menu_show_hidden_button;
        break missingId;
      }

      // rootView is cast again here and passed alongside purchasesBottomMenu, which is why the two
      // fields hold the same view.
      return new PurchasesBottomMenuBinding((LinearLayout) rootView, purchasesBottomMenu,
          purchasesBottomMenuClearPurchasedButton, purchasesBottomMenuCloseButton,
          purchasesBottomMenuHidePurchasedButton, purchasesBottomMenuShowHiddenButton);
    }
    // For example, a missing close button yields a message ending in
    // ":id/purchases_bottom_menu_close_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
