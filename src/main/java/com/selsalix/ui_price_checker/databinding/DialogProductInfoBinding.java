/*
 * Wraps the dialog_product_info layout in one object holding its nine named children under a
 * ConstraintLayout root. Seven are TextViews: the home and next buttons, the discount badge, the
 * name, the original price, the price and the unit text. Two are CardViews: go_home_btn and
 * scan_qr_btn. inflate builds the tree detached, attaches it to the parent only when asked, and
 * passes it to bind. bind resolves the nine IDs one by one. It either returns a binding holding
 * all of them or throws for the first one missing, so a binding returned by bind has no null
 * field.
 */
package com.selsalix.ui_price_checker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_price_checker.R;

public final class DialogProductInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonHome;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView discountBadge;

  /**
   * goHomeBtn and scanQrBtn are typed as CardView, not TextView, so the layout must use CardView
   * or a subclass for those two IDs.
   */
  @NonNull
  public final CardView goHomeBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final CardView scanQrBtn;

  @NonNull
  public final TextView unitText;

  public DialogProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonHome, @NonNull TextView buttonNext, @NonNull TextView discountBadge,
      @NonNull CardView goHomeBtn, @NonNull TextView name, @NonNull TextView originalPrice,
      @NonNull TextView price, @NonNull CardView scanQrBtn, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.buttonHome = buttonHome;
    this.buttonNext = buttonNext;
    this.discountBadge = discountBadge;
    this.goHomeBtn = goHomeBtn;
    this.name = name;
    this.originalPrice = originalPrice;
    this.price = price;
    this.scanQrBtn = scanQrBtn;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_home;
      TextView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.button_next;
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.discount_badge;
      TextView discountBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.go_home_btn;
      // The generic lookup result is cast to the local's type here. A view with this ID that is
      // not a CardView throws ClassCastException instead of being reported as missing.
      CardView goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.scan_qr_btn;
      CardView scanQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanQrBtn == null) {
        break missingId;
      }

      // unit_text is the last check. Reaching the return below means all nine lookups found a
      // view.
      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      return new DialogProductInfoBinding((ConstraintLayout) rootView, buttonHome, buttonNext,
          discountBadge, goHomeBtn, name, originalPrice, price, scanQrBtn, unitText);
    }
    // This line is reached only by a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
