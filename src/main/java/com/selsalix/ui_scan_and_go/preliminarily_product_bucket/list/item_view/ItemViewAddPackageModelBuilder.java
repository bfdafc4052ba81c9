/*
 * Declares the chained setters for the add-package list item model: its listener, its price text
 * and its switch state. It also declares the id overloads, the bind, unbind and visibility
 * callbacks, and the span size override. Each method returns the builder so that settings can be
 * chained.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedAddPackageListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builder interface for {@link ItemViewAddPackageModel_}.
 */
public interface ItemViewAddPackageModelBuilder {

  ItemViewAddPackageModelBuilder addPackageListener(@Nullable KeyedAddPackageListener addPackageListener);

  /**
   * The price must not be null.
   */
  ItemViewAddPackageModelBuilder price(@NotNull String price);

  ItemViewAddPackageModelBuilder switchState(@Nullable Boolean switchState);

  /**
   * Nullable is imported from org.jetbrains here, so the id overloads name
   * androidx.annotation.Nullable in full.
   */
  ItemViewAddPackageModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  ItemViewAddPackageModelBuilder id(long id);

  ItemViewAddPackageModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  ItemViewAddPackageModelBuilder id(long id1, long id2);

  /**
   * Takes one key plus any number of further keys; all nullable.
   */
  ItemViewAddPackageModelBuilder id(@androidx.annotation.Nullable CharSequence idError1, @androidx.annotation.Nullable CharSequence... otherIds);

  ItemViewAddPackageModelBuilder id(@androidx.annotation.Nullable Number... ids);

  ItemViewAddPackageModelBuilder onBind(
      OnModelBoundListener<ItemViewAddPackageModel_, com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewAddPackage> listener);

  ItemViewAddPackageModelBuilder onUnbind(
      OnModelUnboundListener<ItemViewAddPackageModel_, com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewAddPackage> listener);

  ItemViewAddPackageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewAddPackageModel_, com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewAddPackage> listener);

  ItemViewAddPackageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewAddPackageModel_, com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewAddPackage> listener);

  ItemViewAddPackageModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
