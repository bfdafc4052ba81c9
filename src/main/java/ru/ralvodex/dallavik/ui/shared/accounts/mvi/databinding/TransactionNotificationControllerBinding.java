/*
 * Gives typed access to the nineteen required children of the transaction notification layout,
 * whose root must be a CoordinatorLayout. Unlike the item bindings, inflate here creates a new
 * root, adds it to a parent only on request, and binds that new root instead of the parent. bind
 * checks each child in a fixed order, casts it to its widget type and casts the root only at the
 * end, so a missing child is reported before a wrong root type would be. The result holds only
 * final references, and getRoot returns the typed root without a cast.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

public final class TransactionNotificationControllerBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot can return it directly and callers can use
   * CoordinatorLayout methods without casting.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Amount and title views come in separate pairs (bonuses, discount, paid by bonuses, sum,
   * total); each view is looked up on its own, so either member of a pair can be the id reported
   * as missing.
   */
  @NonNull
  public final TextView transactionaNotificationBonusesAmount;

  @NonNull
  public final TextView transactionaNotificationBonusesTitle;

  /**
   * Only the container is bound; views placed into it later are not part of this binding.
   */
  @NonNull
  public final FrameLayout transactionaNotificationContent;

  @NonNull
  public final LinearLayout transactionaNotificationCoupon;

  @NonNull
  public final TextView transactionaNotificationDiscountAmount;

  @NonNull
  public final TextView transactionaNotificationDiscountTitle;

  @NonNull
  public final TextView transactionaNotificationMessage;

  @NonNull
  public final Button transactionaNotificationMoveToCouponsButton;

  @NonNull
  public final TextView transactionaNotificationPaidByBonusesAmount;

  @NonNull
  public final TextView transactionaNotificationPaidByBonusesTitle;

  @NonNull
  public final LinearLayout transactionaNotificationRate;

  @NonNull
  public final Button transactionaNotificationRateButton;

  @NonNull
  public final TextView transactionaNotificationSumAmount;

  @NonNull
  public final TextView transactionaNotificationSumTitle;

  @NonNull
  public final FrameLayout transactionaNotificationTicket;

  @NonNull
  public final TextView transactionaNotificationTitle;

  /**
   * This is the androidx.appcompat Toolbar, so the view with this id must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final Toolbar transactionaNotificationToolbar;

  @NonNull
  public final TextView transactionaNotificationTotalAmount;

  @NonNull
  public final TextView transactionaNotificationTotalTitle;

  /**
   * Parameters follow field order. Many neighbouring parameters are TextView, so a reordered call
   * still compiles but binds the wrong views.
   */
  public TransactionNotificationControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView transactionaNotificationBonusesAmount,
      @NonNull TextView transactionaNotificationBonusesTitle,
      @NonNull FrameLayout transactionaNotificationContent,
      @NonNull LinearLayout transactionaNotificationCoupon,
      @NonNull TextView transactionaNotificationDiscountAmount,
      @NonNull TextView transactionaNotificationDiscountTitle,
      @NonNull TextView transactionaNotificationMessage,
      @NonNull Button transactionaNotificationMoveToCouponsButton,
      @NonNull TextView transactionaNotificationPaidByBonusesAmount,
      @NonNull TextView transactionaNotificationPaidByBonusesTitle,
      @NonNull LinearLayout transactionaNotificationRate,
      @NonNull Button transactionaNotificationRateButton,
      @NonNull TextView transactionaNotificationSumAmount,
      @NonNull TextView transactionaNotificationSumTitle,
      @NonNull FrameLayout transactionaNotificationTicket,
      @NonNull TextView transactionaNotificationTitle,
      @NonNull Toolbar transactionaNotificationToolbar,
      @NonNull TextView transactionaNotificationTotalAmount,
      @NonNull TextView transactionaNotificationTotalTitle) {
    this.rootView = rootView;
    this.transactionaNotificationBonusesAmount = transactionaNotificationBonusesAmount;
    this.transactionaNotificationBonusesTitle = transactionaNotificationBonusesTitle;
    this.transactionaNotificationContent = transactionaNotificationContent;
    this.transactionaNotificationCoupon = transactionaNotificationCoupon;
    this.transactionaNotificationDiscountAmount = transactionaNotificationDiscountAmount;
    this.transactionaNotificationDiscountTitle = transactionaNotificationDiscountTitle;
    this.transactionaNotificationMessage = transactionaNotificationMessage;
    this.transactionaNotificationMoveToCouponsButton = transactionaNotificationMoveToCouponsButton;
    this.transactionaNotificationPaidByBonusesAmount = transactionaNotificationPaidByBonusesAmount;
    this.transactionaNotificationPaidByBonusesTitle = transactionaNotificationPaidByBonusesTitle;
    this.transactionaNotificationRate = transactionaNotificationRate;
    this.transactionaNotificationRateButton = transactionaNotificationRateButton;
    this.transactionaNotificationSumAmount = transactionaNotificationSumAmount;
    this.transactionaNotificationSumTitle = transactionaNotificationSumTitle;
    this.transactionaNotificationTicket = transactionaNotificationTicket;
    this.transactionaNotificationTitle = transactionaNotificationTitle;
    this.transactionaNotificationToolbar = transactionaNotificationToolbar;
    this.transactionaNotificationTotalAmount = transactionaNotificationTotalAmount;
    this.transactionaNotificationTotalTitle = transactionaNotificationTotalTitle;
  }

  /**
   * Narrows the interface's View return type to CoordinatorLayout, which is legal because the
   * field already has that type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent no layout params are built for the root, and the returned root is attached to
   * nothing; the caller must add it to a hierarchy.
   */
  @NonNull
  public static TransactionNotificationControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionNotificationControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the result is the layout's own root
    // rather than parent; a non-null parent still lets the inflater build layout params of
    // parent's type for that root.
    View root = inflater.inflate(R.layout.transaction_notification_controller, parent, false);
    // Precondition: attachToParent true needs a non-null parent; with null, addView throws
    // NullPointerException after the layout was already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root, not parent, so lookups are limited to the inflated tree and cannot pick
    // up other children of parent.
    return bind(root);
  }

  @NonNull
  public static TransactionNotificationControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves the block with id still set to that view's id; the return inside runs
    // only when all nineteen were found.
    missingId: {
      id = R.id.transactiona_notification_bonuses_amount;
      TextView transactionaNotificationBonusesAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationBonusesAmount == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_bonuses_title;
      TextView transactionaNotificationBonusesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationBonusesTitle == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_content;
      // ClassCastException, not the labeled break, results if a view with this id exists but is
      // not a FrameLayout.
      FrameLayout transactionaNotificationContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationContent == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_coupon;
      LinearLayout transactionaNotificationCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationCoupon == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_discount_amount;
      TextView transactionaNotificationDiscountAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationDiscountAmount == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_discount_title;
      TextView transactionaNotificationDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationDiscountTitle == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_message;
      TextView transactionaNotificationMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationMessage == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_move_to_coupons_button;
      Button transactionaNotificationMoveToCouponsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationMoveToCouponsButton == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_paid_by_bonuses_amount;
      TextView transactionaNotificationPaidByBonusesAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationPaidByBonusesAmount == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_paid_by_bonuses_title;
      TextView transactionaNotificationPaidByBonusesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationPaidByBonusesTitle == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_rate;
      LinearLayout transactionaNotificationRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationRate == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_rate_button;
      Button transactionaNotificationRateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationRateButton == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_sum_amount;
      TextView transactionaNotificationSumAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationSumAmount == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_sum_title;
      TextView transactionaNotificationSumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationSumTitle == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_ticket;
      FrameLayout transactionaNotificationTicket = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationTicket == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_title;
      TextView transactionaNotificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationTitle == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_toolbar;
      // The cast requires the appcompat Toolbar type; a platform toolbar class under this id fails
      // with ClassCastException.
      Toolbar transactionaNotificationToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationToolbar == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_total_amount;
      TextView transactionaNotificationTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationTotalAmount == null) {
        break missingId;
      }

      id = R.id.transactiona_notification_total_title;
      TextView transactionaNotificationTotalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionaNotificationTotalTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all nineteen children were found. Example: a
      // FrameLayout root whose children are all present throws ClassCastException at this line,
      // not the missing-view message.
      return new TransactionNotificationControllerBinding((CoordinatorLayout) rootView,
          transactionaNotificationBonusesAmount, transactionaNotificationBonusesTitle,
          transactionaNotificationContent, transactionaNotificationCoupon,
          transactionaNotificationDiscountAmount, transactionaNotificationDiscountTitle,
          transactionaNotificationMessage, transactionaNotificationMoveToCouponsButton,
          transactionaNotificationPaidByBonusesAmount, transactionaNotificationPaidByBonusesTitle,
          transactionaNotificationRate, transactionaNotificationRateButton,
          transactionaNotificationSumAmount, transactionaNotificationSumTitle,
          transactionaNotificationTicket, transactionaNotificationTitle,
          transactionaNotificationToolbar, transactionaNotificationTotalAmount,
          transactionaNotificationTotalTitle);
    }
    // Example: if the first sixteen checks pass and the toolbar is absent, id is
    // R.id.transactiona_notification_toolbar here, and total amount and total title are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
