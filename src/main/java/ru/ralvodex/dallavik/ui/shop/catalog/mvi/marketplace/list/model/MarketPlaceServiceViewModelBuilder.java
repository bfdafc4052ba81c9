/*
 * Declares a chainable builder for an Epoxy list item that shows one marketplace service: every
 * setter returns the builder, so calls can be strung together to set its texts, logo and
 * background strings, click handling, Epoxy id, lifecycle listeners and span size. Title and
 * description are marked non-null, while the other text values may be null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MarketPlaceServiceViewModelBuilder {

  MarketPlaceServiceViewModelBuilder deliveryTime(@Nullable String deliveryTime);

  MarketPlaceServiceViewModelBuilder minPrice(@Nullable String minPrice);

  MarketPlaceServiceViewModelBuilder deliveryPrice(@Nullable String deliveryPrice);

  MarketPlaceServiceViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Overload of the plain view listener above whose callback is typed to this model and its view.
   */
  MarketPlaceServiceViewModelBuilder clickListener(
      @Nullable OnModelClickListener<MarketPlaceServiceViewModel_, MarketPlaceServiceView> clickListener
  );

  MarketPlaceServiceViewModelBuilder logo(@Nullable String logo);

  MarketPlaceServiceViewModelBuilder background(@Nullable String background);

  MarketPlaceServiceViewModelBuilder title(@NotNull String title);

  MarketPlaceServiceViewModelBuilder description(@NotNull String description);

  /**
   * Epoxy matches models between builds by this id, so each item in one list needs a distinct one;
   * the overloads below build it from longs, character sequences or numbers.
   */
  MarketPlaceServiceViewModelBuilder id(long id);

  MarketPlaceServiceViewModelBuilder id(long id, long id2);

  MarketPlaceServiceViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  MarketPlaceServiceViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id2);

  MarketPlaceServiceViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  MarketPlaceServiceViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Listeners typed to this model and its view, for bind, unbind and visibility events.
   */
  MarketPlaceServiceViewModelBuilder onBind(OnModelBoundListener<MarketPlaceServiceViewModel_, MarketPlaceServiceView> listener);

  MarketPlaceServiceViewModelBuilder onUnbind(OnModelUnboundListener<MarketPlaceServiceViewModel_, MarketPlaceServiceView> listener);

  MarketPlaceServiceViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketPlaceServiceViewModel_, MarketPlaceServiceView> listener);

  MarketPlaceServiceViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketPlaceServiceViewModel_, MarketPlaceServiceView> listener);

  /**
   * Lets the item report its own span count when the list uses a grid layout.
   */
  MarketPlaceServiceViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
