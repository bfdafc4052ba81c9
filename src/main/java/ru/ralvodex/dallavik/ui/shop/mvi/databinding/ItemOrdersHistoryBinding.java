/*
 * Gathers the views of one order-history list row into a single object of typed, final references,
 * so callers reach each widget without repeated id lookups. The static inflate adds the row's
 * layout into a parent the caller supplies, then hands that parent to bind. bind can also be
 * called alone on a container that already holds the views. It looks the views up one at a time in
 * a fixed order and builds the object only when every one is found; otherwise it throws, naming
 * the first id that was absent. Once built, the object holds no other state and its references
 * never change.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Instances come only from bind or the public constructor; bind ensures every field is a real
 * child view, while the constructor itself checks nothing.
 */
public final class ItemOrdersHistoryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The Barrier helpers are looked up and stored like the other views, so a layout lacking any of
   * these four ids makes bind throw even though barriers draw nothing.
   */
  @NonNull
  public final Barrier barrierAddress;

  @NonNull
  public final Barrier barrierDate;

  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final Barrier barrierTotal;

  @NonNull
  public final LinearLayout itemOrdersHistoryBuildMark;

  @NonNull
  public final AppCompatTextView itemOrdersHistoryBuildRatingMark;

  @NonNull
  public final LinearLayout itemOrdersHistoryBuildRatingView;

  /**
   * The cancel, evaluate and pay fields share this project widget type, so the layout must declare
   * all three as that class or the assignment in bind fails.
   */
  @NonNull
  public final ProgressButton itemOrdersHistoryCancelBtn;

  @NonNull
  public final MaterialTextView itemOrdersHistoryCreateDateTime;

  @NonNull
  public final LinearLayout itemOrdersHistoryDeliveryMark;

  @NonNull
  public final AppCompatTextView itemOrdersHistoryDeliveryRatingMark;

  @NonNull
  public final LinearLayout itemOrdersHistoryDeliveryRatingView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View itemOrdersHistoryDivider;

  @NonNull
  public final ProgressButton itemOrdersHistoryEvaluateBtn;

  @NonNull
  public final View itemOrdersHistoryLowerDivider;

  @NonNull
  public final MaterialTextView itemOrdersHistoryNumber;

  @NonNull
  public final ProgressButton itemOrdersHistoryPayBtn;

  @NonNull
  public final MaterialTextView itemOrdersHistoryProductCount;

  @NonNull
  public final LinearLayout itemOrdersHistoryRatingView;

  @NonNull
  public final MaterialTextView itemOrdersHistoryShippingAddress;

  @NonNull
  public final MaterialTextView itemOrdersHistoryShippingAddressTitle;

  @NonNull
  public final MaterialTextView itemOrdersHistoryShippingDateTime;

  @NonNull
  public final MaterialTextView itemOrdersHistoryShippingDateTimeTitle;

  @NonNull
  public final MaterialTextView itemOrdersHistoryShippingStatusTitle;

  @NonNull
  public final MaterialTextView itemOrdersHistoryStatus;

  @NonNull
  public final MaterialTextView itemOrdersHistoryTotal;

  public ItemOrdersHistoryBinding(@NonNull View rootView, @NonNull Barrier barrierAddress,
      @NonNull Barrier barrierDate, @NonNull Barrier barrierStatus, @NonNull Barrier barrierTotal,
      @NonNull LinearLayout itemOrdersHistoryBuildMark,
      @NonNull AppCompatTextView itemOrdersHistoryBuildRatingMark,
      @NonNull LinearLayout itemOrdersHistoryBuildRatingView,
      @NonNull ProgressButton itemOrdersHistoryCancelBtn,
      @NonNull MaterialTextView itemOrdersHistoryCreateDateTime,
      @NonNull LinearLayout itemOrdersHistoryDeliveryMark,
      @NonNull AppCompatTextView itemOrdersHistoryDeliveryRatingMark,
      @NonNull LinearLayout itemOrdersHistoryDeliveryRatingView, @NonNull View itemOrdersHistoryDivider,
      @NonNull ProgressButton itemOrdersHistoryEvaluateBtn,
      @NonNull View itemOrdersHistoryLowerDivider, @NonNull MaterialTextView itemOrdersHistoryNumber,
      @NonNull ProgressButton itemOrdersHistoryPayBtn,
      @NonNull MaterialTextView itemOrdersHistoryProductCount,
      @NonNull LinearLayout itemOrdersHistoryRatingView,
      @NonNull MaterialTextView itemOrdersHistoryShippingAddress,
      @NonNull MaterialTextView itemOrdersHistoryShippingAddressTitle,
      @NonNull MaterialTextView itemOrdersHistoryShippingDateTime,
      @NonNull MaterialTextView itemOrdersHistoryShippingDateTimeTitle,
      @NonNull MaterialTextView itemOrdersHistoryShippingStatusTitle,
      @NonNull MaterialTextView itemOrdersHistoryStatus, @NonNull MaterialTextView itemOrdersHistoryTotal) {
    this.rootView = rootView;
    this.barrierAddress = barrierAddress;
    this.barrierDate = barrierDate;
    this.barrierStatus = barrierStatus;
    this.barrierTotal = barrierTotal;
    this.itemOrdersHistoryBuildMark = itemOrdersHistoryBuildMark;
    this.itemOrdersHistoryBuildRatingMark = itemOrdersHistoryBuildRatingMark;
    this.itemOrdersHistoryBuildRatingView = itemOrdersHistoryBuildRatingView;
    this.itemOrdersHistoryCancelBtn = itemOrdersHistoryCancelBtn;
    this.itemOrdersHistoryCreateDateTime = itemOrdersHistoryCreateDateTime;
    this.itemOrdersHistoryDeliveryMark = itemOrdersHistoryDeliveryMark;
    this.itemOrdersHistoryDeliveryRatingMark = itemOrdersHistoryDeliveryRatingMark;
    this.itemOrdersHistoryDeliveryRatingView = itemOrdersHistoryDeliveryRatingView;
    this.itemOrdersHistoryDivider = itemOrdersHistoryDivider;
    this.itemOrdersHistoryEvaluateBtn = itemOrdersHistoryEvaluateBtn;
    this.itemOrdersHistoryLowerDivider = itemOrdersHistoryLowerDivider;
    this.itemOrdersHistoryNumber = itemOrdersHistoryNumber;
    this.itemOrdersHistoryPayBtn = itemOrdersHistoryPayBtn;
    this.itemOrdersHistoryProductCount = itemOrdersHistoryProductCount;
    this.itemOrdersHistoryRatingView = itemOrdersHistoryRatingView;
    this.itemOrdersHistoryShippingAddress = itemOrdersHistoryShippingAddress;
    this.itemOrdersHistoryShippingAddressTitle = itemOrdersHistoryShippingAddressTitle;
    this.itemOrdersHistoryShippingDateTime = itemOrdersHistoryShippingDateTime;
    this.itemOrdersHistoryShippingDateTimeTitle = itemOrdersHistoryShippingDateTimeTitle;
    this.itemOrdersHistoryShippingStatusTitle = itemOrdersHistoryShippingStatusTitle;
    this.itemOrdersHistoryStatus = itemOrdersHistoryStatus;
    this.itemOrdersHistoryTotal = itemOrdersHistoryTotal;
  }

  /**
   * Returns the stored container; for an inflate-made binding this is the parent, which may also
   * hold views unrelated to this row.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the layout is attached straight into it; no variant here
   * inflates without attaching.
   */
  @NonNull
  public static ItemOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull alone does not stop a null at run time. Failing here
    // gives a clear "parent" message instead of a failure inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent. Its
    // return value is ignored because bind works from parent.
    inflater.inflate(R.layout.item_orders_history, parent);
    // bind searches only parent's children. If parent already held views with the same ids, for
    // example after a second inflate into it, the first match in child order is bound rather than
    // the newly added one.
    return bind(parent);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which returns null when rootView is
   * not a ViewGroup, so such a root fails at the first id. The search covers rootView's children
   * and their descendants, never rootView itself.
   */
  @NonNull
  public static ItemOrdersHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The labeled block serves as a single exit. Any null lookup breaks out to the shared error
    // path after it, and only a full set of views reaches the return inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If barrier_address is present
      // but barrier_date is not, id holds barrier_date's id at the break, and only that name
      // appears in the message, even when later ids are missing too.
      id = R.id.barrier_address;
      // The generic result is cast to the declared type on assignment. A view of an unrelated
      // class under this id therefore throws ClassCastException here, not the missing-view error.
      Barrier barrierAddress = ViewBindings.findChildViewById(rootView, id);
      if (barrierAddress == null) {
        break missingId;
      }

      id = R.id.barrier_date;
      Barrier barrierDate = ViewBindings.findChildViewById(rootView, id);
      if (barrierDate == null) {
        break missingId;
      }

      id = R.id.barrier_status;
      Barrier barrierStatus = ViewBindings.findChildViewById(rootView, id);
      if (barrierStatus == null) {
        break missingId;
      }

      id = R.id.barrier_total;
      Barrier barrierTotal = ViewBindings.findChildViewById(rootView, id);
      if (barrierTotal == null) {
        break missingId;
      }

      id = R.id.item_orders_history_build_mark;
      LinearLayout itemOrdersHistoryBuildMark = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryBuildMark == null) {
        break missingId;
      }

      id = R.id.item_orders_history_build_rating_mark;
      AppCompatTextView itemOrdersHistoryBuildRatingMark = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryBuildRatingMark == null) {
        break missingId;
      }

      id = R.id.item_orders_history_build_rating_view;
      LinearLayout itemOrdersHistoryBuildRatingView = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryBuildRatingView == null) {
        break missingId;
      }

      id = R.id.item_orders_history_cancel_btn;
      ProgressButton itemOrdersHistoryCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryCancelBtn == null) {
        break missingId;
      }

      id = R.id.item_orders_history_create_date_time;
      MaterialTextView itemOrdersHistoryCreateDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryCreateDateTime == null) {
        break missingId;
      }

      id = R.id.item_orders_history_delivery_mark;
      LinearLayout itemOrdersHistoryDeliveryMark = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryDeliveryMark == null) {
        break missingId;
      }

      id = R.id.item_orders_history_delivery_rating_mark;
      AppCompatTextView itemOrdersHistoryDeliveryRatingMark = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryDeliveryRatingMark == null) {
        break missingId;
      }

      id = R.id.item_orders_history_delivery_rating_view;
      LinearLayout itemOrdersHistoryDeliveryRatingView = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryDeliveryRatingView == null) {
        break missingId;
      }

      id = R.id.item_orders_history_divider;
      View itemOrdersHistoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryDivider == null) {
        break missingId;
      }

      id = R.id.item_orders_history_evaluate_btn;
      ProgressButton itemOrdersHistoryEvaluateBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryEvaluateBtn == null) {
        break missingId;
      }

      id = R.id.item_orders_history_lower_divider;
      View itemOrdersHistoryLowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryLowerDivider == null) {
        break missingId;
      }

      id = R.id.item_orders_history_number;
      MaterialTextView itemOrdersHistoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryNumber == null) {
        break missingId;
      }

      id = R.id.item_orders_history_pay_btn;
      ProgressButton itemOrdersHistoryPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryPayBtn == null) {
        break missingId;
      }

      id = R.id.item_orders_history_product_count;
      MaterialTextView itemOrdersHistoryProductCount = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryProductCount == null) {
        break missingId;
      }

      // This id is separate from the build and delivery rating views; each of the three is looked
      // up on its own, so all three must exist.
      id = R.id.item_orders_history_rating_view;
      LinearLayout itemOrdersHistoryRatingView = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryRatingView == null) {
        break missingId;
      }

      id = R.id.item_orders_history_shipping_address;
      MaterialTextView itemOrdersHistoryShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryShippingAddress == null) {
        break missingId;
      }

      id = R.id.item_orders_history_shipping_address_title;
      MaterialTextView itemOrdersHistoryShippingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryShippingAddressTitle == null) {
        break missingId;
      }

      id = R.id.item_orders_history_shipping_date_time;
      MaterialTextView itemOrdersHistoryShippingDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryShippingDateTime == null) {
        break missingId;
      }

      id = R.id.item_orders_history_shipping_date_time_title;
      MaterialTextView itemOrdersHistoryShippingDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryShippingDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.item_orders_history_shipping_status_title;
      MaterialTextView itemOrdersHistoryShippingStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryShippingStatusTitle == null) {
        break missingId;
      }

      id = R.id.item_orders_history_status;
      MaterialTextView itemOrdersHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryStatus == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-six views were found.
      id = R.id.item_orders_history_total;
      MaterialTextView itemOrdersHistoryTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersHistoryTotal == null) {
        break missingId;
      }

      // Passes the found views in the constructor's parameter order. Many share a type, so
      // swapping two same-typed arguments would still compile yet bind the wrong widgets.
      return new ItemOrdersHistoryBinding(rootView, barrierAddress, barrierDate, barrierStatus,
          barrierTotal, itemOrdersHistoryBuildMark, itemOrdersHistoryBuildRatingMark,
          itemOrdersHistoryBuildRatingView, itemOrdersHistoryCancelBtn,
          itemOrdersHistoryCreateDateTime, itemOrdersHistoryDeliveryMark,
          itemOrdersHistoryDeliveryRatingMark, itemOrdersHistoryDeliveryRatingView,
          itemOrdersHistoryDivider, itemOrdersHistoryEvaluateBtn, itemOrdersHistoryLowerDivider,
          itemOrdersHistoryNumber, itemOrdersHistoryPayBtn, itemOrdersHistoryProductCount,
          itemOrdersHistoryRatingView, itemOrdersHistoryShippingAddress,
          itemOrdersHistoryShippingAddressTitle, itemOrdersHistoryShippingDateTime,
          itemOrdersHistoryShippingDateTimeTitle, itemOrdersHistoryShippingStatusTitle,
          itemOrdersHistoryStatus, itemOrdersHistoryTotal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and itself throws Resources.NotFoundException if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
