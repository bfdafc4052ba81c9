/*
 * Declares the chained setters that configure an Epoxy model for the scan-more button item: the
 * click listener, the model id in several forms, the bind, unbind and visibility callbacks, and a
 * span size override. Every method returns the builder, so calls can be chained in any order.
 * ItemButtonScanMoreModel_ implements it and narrows each return type to itself.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * Builder interface for {@link ItemButtonScanMoreModel_}.
 */
public interface ItemButtonScanMoreModelBuilder {

  ItemButtonScanMoreModelBuilder addListener(@NotNull KeyedClickListener addListener);

  ItemButtonScanMoreModelBuilder id(@Nullable CharSequence id);

  ItemButtonScanMoreModelBuilder id(long id);

  ItemButtonScanMoreModelBuilder id(@Nullable CharSequence key, long id);

  ItemButtonScanMoreModelBuilder id(long id1, long id2);

  /**
   * The id overloads let callers key a model by text, by numbers or by a mix of both. The model
   * forwards each one to the matching EpoxyModel id method.
   */
  ItemButtonScanMoreModelBuilder id(@Nullable CharSequence idError1, @Nullable CharSequence... otherIds);

  ItemButtonScanMoreModelBuilder id(@Nullable Number... ids);

  /**
   * The four callback setters take listeners typed to the concrete model and the
   * ItemButtonScanMore view, so a callback receives both without casting.
   */
  ItemButtonScanMoreModelBuilder onBind(
      OnModelBoundListener<ItemButtonScanMoreModel_, com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemButtonScanMore> listener);

  ItemButtonScanMoreModelBuilder onUnbind(
      OnModelUnboundListener<ItemButtonScanMoreModel_, com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemButtonScanMore> listener);

  ItemButtonScanMoreModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemButtonScanMoreModel_, com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemButtonScanMore> listener);

  ItemButtonScanMoreModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemButtonScanMoreModel_, com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemButtonScanMore> listener);

  ItemButtonScanMoreModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
