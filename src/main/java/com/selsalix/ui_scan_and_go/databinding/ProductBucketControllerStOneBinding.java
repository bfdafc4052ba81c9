/*
 * Exposes the views of the product_bucket_controller_st_one layout: a ConstraintLayout tree with a
 * toolbar, timer text, a list, a refresh container and a next-step button. Two included layouts
 * are wrapped in nested bindings. The holder comes from inflate, which creates the tree and calls
 * bind, or from bind on an existing root. bind checks each required ID in field order and builds
 * the holder only when all are present. A missing view raises an exception naming its resource.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selsalix.ui_scan_and_go.R;
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.BucketEmptyListView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class ProductBucketControllerStOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton buttonGoToNextStep;

  /**
   * Nested binding over the included different_shop root. bind finds that root by ID and hands it
   * to DiffrentShopAttensionBinding.bind.
   */
  @NonNull
  public final DiffrentShopAttensionBinding differentShop;

  @NonNull
  public final BucketEmptyListView emptyListFirstSt;

  /**
   * Uses the same binding type as the subtotal section of the other bucket screen, here found
   * under the final_price ID.
   */
  @NonNull
  public final ItemSubtotalPriceBinding finalPrice;

  @NonNull
  public final Toolbar firstStepToolbar;

  /**
   * Found through the ID linearLayout, so the layout must keep that exact ID for bind to succeed.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EpoxyRecyclerView productBucketRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutFirstStep;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView toolbarTextview;

  public ProductBucketControllerStOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonGoToNextStep, @NonNull DiffrentShopAttensionBinding differentShop,
      @NonNull BucketEmptyListView emptyListFirstSt, @NonNull ItemSubtotalPriceBinding finalPrice,
      @NonNull Toolbar firstStepToolbar, @NonNull LinearLayout linearLayout,
      @NonNull EpoxyRecyclerView productBucketRv,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutFirstStep, @NonNull TextView timer,
      @NonNull TextView toolbarTextview) {
    this.rootView = rootView;
    this.buttonGoToNextStep = buttonGoToNextStep;
    this.differentShop = differentShop;
    this.emptyListFirstSt = emptyListFirstSt;
    this.finalPrice = finalPrice;
    this.firstStepToolbar = firstStepToolbar;
    this.linearLayout = linearLayout;
    this.productBucketRv = productBucketRv;
    this.swipeRefreshLayoutFirstStep = swipeRefreshLayoutFirstStep;
    this.timer = timer;
    this.toolbarTextview = toolbarTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBucketControllerStOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's XML layout attributes have no parent to produce
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBucketControllerStOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually. The parent still supplies layout
    // params, and bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.product_bucket_controller_st_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBucketControllerStOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_go_to_next_step;
      ProgressButton buttonGoToNextStep = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToNextStep == null) {
        break missingId;
      }

      id = R.id.different_shop;
      View differentShop = ViewBindings.findChildViewById(rootView, id);
      if (differentShop == null) {
        break missingId;
      }
      // Wrapped right after its null check. This nested bind can throw before the remaining IDs
      // are checked, and that exception bypasses the missing-ID message.
      DiffrentShopAttensionBinding binding_differentShop = DiffrentShopAttensionBinding.bind(differentShop);

      id = R.id.empty_list_first_st;
      BucketEmptyListView emptyListFirstSt = ViewBindings.findChildViewById(rootView, id);
      if (emptyListFirstSt == null) {
        break missingId;
      }

      id = R.id.final_price;
      View finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }
      // The included final_price root becomes an ItemSubtotalPriceBinding, and the constructor
      // receives this wrapper, not the raw view.
      ItemSubtotalPriceBinding binding_finalPrice = ItemSubtotalPriceBinding.bind(finalPrice);

      id = R.id.first_step_toolbar;
      Toolbar firstStepToolbar = ViewBindings.findChildViewById(rootView, id);
      if (firstStepToolbar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.product_bucket_rv;
      EpoxyRecyclerView productBucketRv = ViewBindings.findChildViewById(rootView, id);
      if (productBucketRv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_first_step;
      SwipeRefreshLayout swipeRefreshLayoutFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutFirstStep == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar_textview;
      TextView toolbarTextview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextview == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup succeeds. A root of another type
      // throws ClassCastException here.
      return new ProductBucketControllerStOneBinding((ConstraintLayout) rootView, buttonGoToNextStep,
          binding_differentShop, emptyListFirstSt, binding_finalPrice, firstStepToolbar, linearLayout,
          productBucketRv, swipeRefreshLayoutFirstStep, timer, toolbarTextview);
    }
    // For example, if only timer is absent, id was last set to R.id.timer, so the message ends
    // with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
