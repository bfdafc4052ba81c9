/*
 * Collects the views of the product_bucket_controller screen under a ConstraintLayout root. Two
 * included sub-layouts are wrapped in their own binding types rather than exposed as raw views.
 * inflate creates the tree and hands it to bind. bind resolves every required ID in the order the
 * fields are declared, wraps each included layout as soon as it is found, and returns a holder
 * whose fields are final. Any absent ID stops the process and throws an exception carrying the
 * resource name of the ID that failed.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selsalix.ui_scan_and_go.R;
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.BucketEmptyListView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class ProductBucketControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton buttonContinue;

  /**
   * Nested binding for the included scan-more layout. Its inner views are reached through this
   * object, not through the raw included root.
   */
  @NonNull
  public final ItemButtonScanmoreBinding buttonScanMoreLayout;

  @NonNull
  public final BucketEmptyListView emptyList;

  /**
   * Despite the LayoutId ending, this holds a nested ItemSubtotalPriceBinding, not an integer ID.
   */
  @NonNull
  public final ItemSubtotalPriceBinding itemSubtotalPriceLayoutId;

  /**
   * Both guidelines are required views, so bind fails if the layout drops either of them, even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline leftDivider;

  @NonNull
  public final Toolbar prodBucketToolbar;

  @NonNull
  public final EpoxyRecyclerView productBucketRecyclerView;

  @NonNull
  public final Guideline rightDivider;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutProdBucket;

  @NonNull
  public final TextView toolbarTextview;

  public ProductBucketControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton buttonContinue, @NonNull ItemButtonScanmoreBinding buttonScanMoreLayout,
      @NonNull BucketEmptyListView emptyList,
      @NonNull ItemSubtotalPriceBinding itemSubtotalPriceLayoutId, @NonNull Guideline leftDivider,
      @NonNull Toolbar prodBucketToolbar, @NonNull EpoxyRecyclerView productBucketRecyclerView,
      @NonNull Guideline rightDivider,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutProdBucket, @NonNull TextView toolbarTextview) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonScanMoreLayout = buttonScanMoreLayout;
    this.emptyList = emptyList;
    this.itemSubtotalPriceLayoutId = itemSubtotalPriceLayoutId;
    this.leftDivider = leftDivider;
    this.prodBucketToolbar = prodBucketToolbar;
    this.productBucketRecyclerView = productBucketRecyclerView;
    this.rightDivider = rightDivider;
    this.swipeRefreshLayoutProdBucket = swipeRefreshLayoutProdBucket;
    this.toolbarTextview = toolbarTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBucketControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBucketControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind always runs on the screen's own root
    // and never on the parent.
    View root = inflater.inflate(R.layout.product_bucket_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBucketControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_continue;
      ProgressButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_scan_more_layout;
      // Held as a plain View because only its ID is known at this point. Typed access comes from
      // the nested binding created next.
      View buttonScanMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanMoreLayout == null) {
        break missingId;
      }
      // Bound right after the null check and before the later lookups. Any exception from the
      // nested bind propagates directly instead of taking the missing-ID path.
      ItemButtonScanmoreBinding binding_buttonScanMoreLayout = ItemButtonScanmoreBinding.bind(buttonScanMoreLayout);

      id = R.id.empty_list;
      BucketEmptyListView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.item_subtotal_price_layout_id;
      View itemSubtotalPriceLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtotalPriceLayoutId == null) {
        break missingId;
      }
      // The constructor receives this wrapper, not the raw included view found above.
      ItemSubtotalPriceBinding binding_itemSubtotalPriceLayoutId = ItemSubtotalPriceBinding.bind(itemSubtotalPriceLayoutId);

      id = R.id.left_divider;
      Guideline leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.prod_bucket_toolbar;
      Toolbar prodBucketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (prodBucketToolbar == null) {
        break missingId;
      }

      id = R.id.product_bucket_recycler_view;
      EpoxyRecyclerView productBucketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productBucketRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_divider;
      Guideline rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_prod_bucket;
      SwipeRefreshLayout swipeRefreshLayoutProdBucket = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutProdBucket == null) {
        break missingId;
      }

      // The first-step screen's binding uses the same toolbar_textview ID. Each search stays
      // inside its own root, so the shared ID does not clash.
      id = R.id.toolbar_textview;
      TextView toolbarTextview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ProductBucketControllerBinding((ConstraintLayout) rootView, buttonContinue,
          binding_buttonScanMoreLayout, emptyList, binding_itemSubtotalPriceLayoutId, leftDivider,
          prodBucketToolbar, productBucketRecyclerView, rightDivider, swipeRefreshLayoutProdBucket,
          toolbarTextview);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly one view even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
