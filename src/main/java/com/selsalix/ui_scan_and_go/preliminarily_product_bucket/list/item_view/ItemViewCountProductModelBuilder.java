package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedProductListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate a model build chain for {@link ItemViewCountProductModel_}.
 */
public interface ItemViewCountProductModelBuilder {
  /**
   * Prices are passed as ready-made strings, and any of them may be null.
   */
  ItemViewCountProductModelBuilder finalItemPrice(@Nullable String finalItemPrice);

  ItemViewCountProductModelBuilder finalItemPriceWithoutDiscount(
      @Nullable String finalItemPriceWithoutDiscount);

  ItemViewCountProductModelBuilder oneCountPrice(@Nullable String oneCountPrice);

  /**
   * discount is the only numeric attribute. It is a nullable Integer, so null is distinct from 0.
   */
  ItemViewCountProductModelBuilder discount(@Nullable Integer discount);

  ItemViewCountProductModelBuilder name(@Nullable String name);

  /**
   * quantity is passed as a String, not a number.
   */
  ItemViewCountProductModelBuilder quantity(@Nullable String quantity);

  /**
   * This value is listener to item
   */
  ItemViewCountProductModelBuilder listener(@Nullable KeyedProductListener listener);

  /**
   * swipeMenuVisible takes a nullable SwipeMenuVisible rather than a boolean, so it can also be
   * left unset.
   */
  ItemViewCountProductModelBuilder swipeMenuVisible(@Nullable SwipeMenuVisible swipeMenuVisible);

  /**
   * backButtonVisible is a primitive boolean and cannot be null, unlike every other attribute
   * here.
   */
  ItemViewCountProductModelBuilder backButtonVisible(boolean backButtonVisible);

  /**
   * Register a listener that will be called when this model is bound to a view.
   *
   * @param listener
   *   May be null to remove the current listener.
   */
  ItemViewCountProductModelBuilder onBind(
      OnModelBoundListener<ItemViewCountProductModel_, ItemViewCountProduct> listener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * <p>
   *
   * @param listener
   *   May be null to remove the current listener.
   */
  ItemViewCountProductModelBuilder onUnbind(
      OnModelUnboundListener<ItemViewCountProductModel_, ItemViewCountProduct> listener);

  /**
   * Register a listener that will be called when the visibility of this model's view has changed.
   * <p>
   *
   * @param listener
   *   May be null to remove the current listener.
   */
  ItemViewCountProductModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewCountProductModel_, ItemViewCountProduct> listener);

  /**
   * Register a listener that will be called when this model visibility state has changed.
   * <p>
   *
   * @param listener
   *   May be null to remove the current listener.
   */
  ItemViewCountProductModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewCountProductModel_, ItemViewCountProduct> listener);

  /**
   * Override the size of this model within a span grid.
   *
   * @see com.airbnb.epoxy.EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)
   */
  ItemViewCountProductModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Add a unique id to this model.
   *
   * @see com.airbnb.epoxy.EpoxyModel#id(long)
   */
  ItemViewCountProductModelBuilder id(long id);

  /**
   * Add a unique id to this model.
   *
   * @see com.airbnb.epoxy.EpoxyModel#id(long, long)
   */
  ItemViewCountProductModelBuilder id(long id1, long id2);

  /**
   * Add a unique id to this model.
   *
   * @see com.airbnb.epoxy.EpoxyModel#id(CharSequence)
   */
  ItemViewCountProductModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * Add a unique id to this model.
   *
   * @see com.airbnb.epoxy.EpoxyModel#id(CharSequence, long)
   */
  ItemViewCountProductModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  /**
   * Add a unique id to this model.
   *
   * @see com.airbnb.epoxy.EpoxyModel#id(CharSequence, CharSequence...)
   */
  ItemViewCountProductModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s);

  /**
   * Add a unique id to this model.
   *
   * @see com.airbnb.epoxy.EpoxyModel#id(Number...)
   */
  ItemViewCountProductModelBuilder id(@androidx.annotation.Nullable Number... ids);
}
