/*
 * Holds typed references to the views of the product_bucket_controller_st_two layout, so callers
 * can reach them without their own lookups. A caller gets an instance in one of two ways: through
 * inflate, which builds the layout and hands its root to bind, or by passing an already inflated
 * root straight to bind. bind resolves thirty-one ids below the root in a fixed order and wraps
 * the two included sub-layouts in their own binding classes. It constructs the object only once
 * every lookup has succeeded. All fields are final, so an instance keeps pointing at the same
 * views for as long as it lives.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

/**
 * getRoot satisfies the ViewBinding contract by returning the ConstraintLayout that bind was
 * given, so code written against ViewBinding can use this class without knowing its fields.
 */
public final class ProductBucketControllerStTwoBinding implements ViewBinding {
  /**
   * The exact view passed to bind, only cast, so getRoot hands back the same object the caller
   * inflated or supplied.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusCount;

  @NonNull
  public final TextView bonusDescription;

  @NonNull
  public final TextView bonusLabel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView chooseCouponButton;

  @NonNull
  public final ImageView choosePaymentMethodButton;

  @NonNull
  public final CardView controllerProductBucketStTwoPaymentBtn;

  @NonNull
  public final TextView controllerProductBucketStTwoPaymentBtnText;

  @NonNull
  public final CardView couponCardContainer;

  @NonNull
  public final TextView couponCount;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final TextView emailDescription;

  @NonNull
  public final EditText emailEnter;

  @NonNull
  public final CardView emailEnterContainer;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final EditText enterBonusCount;

  @NonNull
  public final TextView errorTextToast;

  @NonNull
  public final TextView finalPriceStepTwo;

  /**
   * Stores a binding object, not a view, so the views inside the included layout are reached
   * through its own fields rather than through this class.
   */
  @NonNull
  public final ItemFinalPriceBinding includeFinalPrice;

  @NonNull
  public final ImageView paymentCardIcon;

  @NonNull
  public final TextView paymentCardNumber;

  @NonNull
  public final CardView paymentLabelContainer;

  @NonNull
  public final TextView paymentLabelTextview;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView secondStCouponText;

  @NonNull
  public final Toolbar secondStToolbar;

  /**
   * Like includeFinalPrice, this is the binding of an included layout, built by its own bind
   * during this class's bind.
   */
  @NonNull
  public final ItemSubtotalPriceBinding subtotalPriceInclude;

  @NonNull
  public final SwitchCompat switchBonus;

  @NonNull
  public final TextView timerSecondStep;

  @NonNull
  public final TextView toolbarTextview;

  @NonNull
  public final CardView useBonus;

  /**
   * Stores each argument as is, with no lookups or checks; bind is the path that verifies every
   * view exists before calling this.
   */
  public ProductBucketControllerStTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonusCount, @NonNull TextView bonusDescription, @NonNull TextView bonusLabel,
      @NonNull CardView cardView, @NonNull ImageView chooseCouponButton,
      @NonNull ImageView choosePaymentMethodButton,
      @NonNull CardView controllerProductBucketStTwoPaymentBtn,
      @NonNull TextView controllerProductBucketStTwoPaymentBtnText,
      @NonNull CardView couponCardContainer, @NonNull TextView couponCount,
      @NonNull TextView couponLabel, @NonNull TextView emailDescription,
      @NonNull EditText emailEnter, @NonNull CardView emailEnterContainer,
      @NonNull TextView emailLabel, @NonNull EditText enterBonusCount,
      @NonNull TextView errorTextToast, @NonNull TextView finalPriceStepTwo,
      @NonNull ItemFinalPriceBinding includeFinalPrice, @NonNull ImageView paymentCardIcon,
      @NonNull TextView paymentCardNumber, @NonNull CardView paymentLabelContainer,
      @NonNull TextView paymentLabelTextview, @NonNull TextView paymentMethodLabel,
      @NonNull TextView secondStCouponText, @NonNull Toolbar secondStToolbar,
      @NonNull ItemSubtotalPriceBinding subtotalPriceInclude, @NonNull SwitchCompat switchBonus,
      @NonNull TextView timerSecondStep, @NonNull TextView toolbarTextview,
      @NonNull CardView useBonus) {
    this.rootView = rootView;
    this.bonusCount = bonusCount;
    this.bonusDescription = bonusDescription;
    this.bonusLabel = bonusLabel;
    this.cardView = cardView;
    this.chooseCouponButton = chooseCouponButton;
    this.choosePaymentMethodButton = choosePaymentMethodButton;
    this.controllerProductBucketStTwoPaymentBtn = controllerProductBucketStTwoPaymentBtn;
    this.controllerProductBucketStTwoPaymentBtnText = controllerProductBucketStTwoPaymentBtnText;
    this.couponCardContainer = couponCardContainer;
    this.couponCount = couponCount;
    this.couponLabel = couponLabel;
    this.emailDescription = emailDescription;
    this.emailEnter = emailEnter;
    this.emailEnterContainer = emailEnterContainer;
    this.emailLabel = emailLabel;
    this.enterBonusCount = enterBonusCount;
    this.errorTextToast = errorTextToast;
    this.finalPriceStepTwo = finalPriceStepTwo;
    this.includeFinalPrice = includeFinalPrice;
    this.paymentCardIcon = paymentCardIcon;
    this.paymentCardNumber = paymentCardNumber;
    this.paymentLabelContainer = paymentLabelContainer;
    this.paymentLabelTextview = paymentLabelTextview;
    this.paymentMethodLabel = paymentMethodLabel;
    this.secondStCouponText = secondStCouponText;
    this.secondStToolbar = secondStToolbar;
    this.subtotalPriceInclude = subtotalPriceInclude;
    this.switchBonus = switchBonus;
    this.timerSecondStep = timerSecondStep;
    this.toolbarTextview = toolbarTextview;
    this.useBonus = useBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached instance: with no parent, the root gets no layout params from a container,
   * and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ProductBucketControllerStTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params for the root; it is also added to only if
   * attachToParent is true, and in that case it must be non-null because addView is called on it.
   */
  @NonNull
  public static ProductBucketControllerStTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.product_bucket_controller_st_two, parent, false);
    // Attaching by hand after inflation gives the same hierarchy as attaching during inflation,
    // but keeps the layout root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run at this point, so a missing view makes bind throw while the root
    // stays attached to parent.
    return bind(root);
  }

  /**
   * bind checks only that each id resolves to a view of the expected class. A view with the right
   * id but a different class makes its assignment throw ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public static ProductBucketControllerStTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call, so control reaches
    // the throw with id still set to the view that was not found. For example, if bonus_count and
    // bonus_description are present but bonus_label is absent, id holds bonus_label when the block
    // ends.
    missingId: {
      // Lookups run in field order, so the first absent view in this sequence is the one reported.
      // Later ids are never looked up.
      id = R.ViewIds.bonus_count;
      TextView bonusCount = ViewBindings.findChildViewById(rootView, id);
      if (bonusCount == null) {
        break missingId;
      }

      id = R.ViewIds.bonus_description;
      TextView bonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusDescription == null) {
        break missingId;
      }

      id = R.ViewIds.bonus_label;
      TextView bonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabel == null) {
        break missingId;
      }

      id = R.ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.ViewIds.choose_coupon_button;
      ImageView chooseCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponButton == null) {
        break missingId;
      }

      id = R.ViewIds.choose_payment_method_button;
      ImageView choosePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentMethodButton == null) {
        break missingId;
      }

      id = R.ViewIds.controller_product_bucket_st_two_payment_btn;
      CardView controllerProductBucketStTwoPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (controllerProductBucketStTwoPaymentBtn == null) {
        break missingId;
      }

      id = R.ViewIds.controller_product_bucket_st_two_payment_btn_text;
      TextView controllerProductBucketStTwoPaymentBtnText = ViewBindings.findChildViewById(rootView, id);
      if (controllerProductBucketStTwoPaymentBtnText == null) {
        break missingId;
      }

      id = R.ViewIds.coupon_card_container;
      CardView couponCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponCardContainer == null) {
        break missingId;
      }

      id = R.ViewIds.coupon_count;
      TextView couponCount = ViewBindings.findChildViewById(rootView, id);
      if (couponCount == null) {
        break missingId;
      }

      id = R.ViewIds.coupon_label;
      TextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.ViewIds.email_description;
      TextView emailDescription = ViewBindings.findChildViewById(rootView, id);
      if (emailDescription == null) {
        break missingId;
      }

      id = R.ViewIds.email_enter;
      EditText emailEnter = ViewBindings.findChildViewById(rootView, id);
      if (emailEnter == null) {
        break missingId;
      }

      id = R.ViewIds.email_enter_container;
      CardView emailEnterContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailEnterContainer == null) {
        break missingId;
      }

      id = R.ViewIds.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.ViewIds.enter_bonus_count;
      EditText enterBonusCount = ViewBindings.findChildViewById(rootView, id);
      if (enterBonusCount == null) {
        break missingId;
      }

      id = R.ViewIds.error_text_toast;
      TextView errorTextToast = ViewBindings.findChildViewById(rootView, id);
      if (errorTextToast == null) {
        break missingId;
      }

      id = R.ViewIds.final_price_step_two;
      TextView finalPriceStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceStepTwo == null) {
        break missingId;
      }

      id = R.ViewIds.include_final_price;
      // The include is fetched as a plain View because the field stores its binding class, not the
      // view itself.
      View includeFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (includeFinalPrice == null) {
        break missingId;
      }
      // Resolves the included layout's own views. Anything this call throws leaves the method
      // directly, not through the missing-id path, so no id from this class is reported for it.
      ItemFinalPriceBinding binding_includeFinalPrice = ItemFinalPriceBinding.bind(includeFinalPrice);

      id = R.ViewIds.payment_card_icon;
      ImageView paymentCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardIcon == null) {
        break missingId;
      }

      id = R.ViewIds.payment_card_number;
      TextView paymentCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardNumber == null) {
        break missingId;
      }

      id = R.ViewIds.payment_label_container;
      CardView paymentLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabelContainer == null) {
        break missingId;
      }

      id = R.ViewIds.payment_label_textview;
      TextView paymentLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabelTextview == null) {
        break missingId;
      }

      id = R.ViewIds.payment_method_label;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.ViewIds.second_st_coupon_text;
      TextView secondStCouponText = ViewBindings.findChildViewById(rootView, id);
      if (secondStCouponText == null) {
        break missingId;
      }

      id = R.ViewIds.second_st_toolbar;
      // The id must map to the androidx appcompat Toolbar. A view of another Toolbar class under
      // the same id fails the cast at this assignment.
      Toolbar secondStToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secondStToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.subtotal_price_include;
      View subtotalPriceInclude = ViewBindings.findChildViewById(rootView, id);
      if (subtotalPriceInclude == null) {
        break missingId;
      }
      // As with the final price include, this binding is built before the remaining lookups, so
      // its failure stops them too.
      ItemSubtotalPriceBinding binding_subtotalPriceInclude = ItemSubtotalPriceBinding.bind(subtotalPriceInclude);

      id = R.ViewIds.switch_bonus;
      SwitchCompat switchBonus = ViewBindings.findChildViewById(rootView, id);
      if (switchBonus == null) {
        break missingId;
      }

      id = R.ViewIds.timer_second_step;
      TextView timerSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (timerSecondStep == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_textview;
      TextView toolbarTextview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextview == null) {
        break missingId;
      }

      id = R.ViewIds.use_bonus;
      CardView useBonus = ViewBindings.findChildViewById(rootView, id);
      if (useBonus == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ProductBucketControllerStTwoBinding((ConstraintLayout) rootView, bonusCount,
          bonusDescription, bonusLabel, cardView, chooseCouponButton, choosePaymentMethodButton,
          controllerProductBucketStTwoPaymentBtn, controllerProductBucketStTwoPaymentBtnText,
          couponCardContainer, couponCount, couponLabel, emailDescription, emailEnter,
          emailEnterContainer, emailLabel, enterBonusCount, errorTextToast, finalPriceStepTwo,
          binding_includeFinalPrice, paymentCardIcon, paymentCardNumber, paymentLabelContainer,
          paymentLabelTextview, paymentMethodLabel, secondStCouponText, secondStToolbar,
          binding_subtotalPriceInclude, switchBonus, timerSecondStep, toolbarTextview, useBonus);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message names
    // the view, for example ending in id/bonus_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads surface this exception too, because each ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
