/*
 * Lists the chained setters for configuring a cart product row model. They cover text fields such
 * as name, price, quantity and totals, flags for editing and display, a unit type, a swipe-menu
 * setting and a product listener. Every setter returns the builder so calls chain. The lifecycle
 * listeners are typed to the model and its view holder rather than to a view.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController;

/**
 * Builder interface for creating ShoppingCartItemView
 */
public interface ShoppingCartItemViewBuilder {
  /**
   * Callbacks receive a ShoppingCartItemView.Holder, since this row is bound through a holder.
   */
  ShoppingCartItemViewBuilder onBind(
      OnModelBoundListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> onModelBoundListener
  );

  ShoppingCartItemViewBuilder onUnbind(
      OnModelUnboundListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> onModelUnboundListener
  );

  ShoppingCartItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> onModelVisibilityChangedListener
  );

  ShoppingCartItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShoppingCartItemView_, ShoppingCartItemView.Holder> onModelVisibilityStateChangedListener
  );

  /**
   * Most text setters accept null, while this setter, the other boolean flags and maxTextLength
   * take primitive values that cannot be null.
   */
  ShoppingCartItemViewBuilder canChangeUnit(boolean canChangeUnit);

  ShoppingCartItemViewBuilder description(@Nullable String description);

  ShoppingCartItemViewBuilder icon(@Nullable String icon);

  ShoppingCartItemViewBuilder incrementEnabled(boolean incrementEnabled);

  /**
   * The listener type comes from ShoppingCartEpoxyController and is nullable, so a row may be
   * configured without one.
   */
  ShoppingCartItemViewBuilder keyedProductListener(@Nullable ShoppingCartEpoxyController.KeyedProductListener keyedProductListener);

  ShoppingCartItemViewBuilder maxTextLength(int maxTextLength);

  ShoppingCartItemViewBuilder name(@Nullable String name);

  ShoppingCartItemViewBuilder overloadError(@Nullable String overloadError);

  ShoppingCartItemViewBuilder price(@Nullable String price);

  ShoppingCartItemViewBuilder productUnitType(@Nullable ProductUnitType productUnitType);

  ShoppingCartItemViewBuilder quantity(@Nullable String quantity);

  ShoppingCartItemViewBuilder saleVisible(boolean saleVisible);

  ShoppingCartItemViewBuilder swipeMenuVisible(@Nullable SwipeMenuVisible swipeMenuVisible);

  ShoppingCartItemViewBuilder total(@Nullable String total);

  ShoppingCartItemViewBuilder totalWithDiscount(@Nullable String totalWithDiscount);

  /**
   * A layout resource id can be set here, which the coupon builder does not offer.
   */
  ShoppingCartItemViewBuilder layout(@LayoutRes int layoutRes);

  ShoppingCartItemViewBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * These identity overloads mirror those of the coupon builder and set the key Epoxy uses to
   * match rows across rebuilds.
   */
  ShoppingCartItemViewBuilder id(@androidx.annotation.Nullable CharSequence key);

  ShoppingCartItemViewBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

  ShoppingCartItemViewBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

  ShoppingCartItemViewBuilder id(@androidx.annotation.Nullable Number... ids);

  ShoppingCartItemViewBuilder id(long id);

  ShoppingCartItemViewBuilder id(long id, long otherId);
}
