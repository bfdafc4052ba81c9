/*
 * Binds a product card button row whose root is a LinearLayout holding an add-to-cart
 * GoProgressButton plus decrement and increment image views. The layout is inflated detached and
 * then optionally added to the parent. bind finds the three children by ID under the root,
 * throwing a NullPointerException that names the first missing one.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.GoProgressButton;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoViewProductCardButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GoProgressButton addToCartButton;

  @NonNull
  public final AppCompatImageView decrementButton;

  @NonNull
  public final AppCompatImageView incrementButton;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout layoutButton;

  public GoViewProductCardButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull GoProgressButton addToCartButton, @NonNull AppCompatImageView decrementButton,
      @NonNull AppCompatImageView incrementButton, @NonNull LinearLayout layoutButton) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.layoutButton = layoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static GoViewProductCardButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoViewProductCardButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout parameters here; attachment
    // happens in the next step when requested.
    View root = inflater.inflate(R.layout.go_view_product_card_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoViewProductCardButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order add-to-cart, decrement, increment. For example, if
      // decrementButton is missing the message names it and incrementButton is not searched.
      id = R.id.addToCartButton;
      GoProgressButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.decrementButton;
      AppCompatImageView decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      AppCompatImageView incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      // The root layout itself serves as the button container.
      LinearLayout layoutButton = (LinearLayout) rootView;

      // rootView and layoutButton end up as the same LinearLayout; a root of any other type fails
      // with a ClassCastException at the earlier cast, before the binding is built.
      return new GoViewProductCardButtonsBinding((LinearLayout) rootView, addToCartButton,
          decrementButton, incrementButton, layoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
