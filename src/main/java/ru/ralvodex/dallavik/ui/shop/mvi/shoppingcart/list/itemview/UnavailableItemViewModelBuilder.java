/*
 * Declares the chainable setters for a list row model of UnavailableItemView: six id overloads, a
 * span-size override, four bind, unbind and visibility listener hooks, and the row's own values.
 * Every method returns the builder, so calls can be strung together in one expression. name,
 * subtotal and price are marked not-null, while itemImageUrl, swipeMenuVisible and
 * unavailableItemListener are marked nullable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController;

public interface UnavailableItemViewModelBuilder {
  UnavailableItemViewModelBuilder id(long id);

  UnavailableItemViewModelBuilder id(long id1, long id2);

  UnavailableItemViewModelBuilder id(@Nullable CharSequence key);

  UnavailableItemViewModelBuilder id(@Nullable Number... keys);

  UnavailableItemViewModelBuilder id(@Nullable CharSequence key, long id);

  UnavailableItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  UnavailableItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  UnavailableItemViewModelBuilder onBind(OnModelBoundListener<UnavailableItemViewModel_, UnavailableItemView> listener);

  UnavailableItemViewModelBuilder onUnbind(OnModelUnboundListener<UnavailableItemViewModel_, UnavailableItemView> listener);

  UnavailableItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UnavailableItemViewModel_, UnavailableItemView> listener);

  UnavailableItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UnavailableItemViewModel_, UnavailableItemView> listener);

  /**
   * Marked nullable, so a row may be configured without an image URL.
   */
  UnavailableItemViewModelBuilder itemImageUrl(@org.jetbrains.annotations.Nullable String itemImageUrl);

  /**
   * Marked not-null, like subtotal and price below.
   */
  UnavailableItemViewModelBuilder name(@NotNull String name);

  UnavailableItemViewModelBuilder subtotal(@NotNull String subtotal);

  UnavailableItemViewModelBuilder price(@NotNull String price);

  UnavailableItemViewModelBuilder swipeMenuVisible(
      @org.jetbrains.annotations.Nullable SwipeMenuVisible swipeMenuVisible);

  /**
   * Takes the keyed listener type declared in ShoppingCartEpoxyController; the annotation allows
   * null.
   */
  UnavailableItemViewModelBuilder unavailableItemListener(
      @org.jetbrains.annotations.Nullable ShoppingCartEpoxyController.KeyedUnavailableProductListener unavailableItemListener);
}
