/*
 * Declares the fluent setup calls for the loading-placeholder Epoxy model: ids that let Epoxy
 * match items across list updates, lifecycle and visibility listeners, and a span-size override.
 * Each method returns the builder so calls can be chained.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface MarketPlaceServiceLoadingViewModelBuilder {
  /**
   * The id overloads combine numbers or text keys into one model id; items meant to be treated as
   * the same across updates need the same id.
   */
  MarketPlaceServiceLoadingViewModelBuilder id(long id);

  MarketPlaceServiceLoadingViewModelBuilder id(long id1, long id2);

  MarketPlaceServiceLoadingViewModelBuilder id(@Nullable CharSequence key);

  MarketPlaceServiceLoadingViewModelBuilder id(@Nullable CharSequence key, long id);

  MarketPlaceServiceLoadingViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  MarketPlaceServiceLoadingViewModelBuilder id(@Nullable Number... ids);

  /**
   * Listener types name the concrete model and view, so callbacks receive
   * MarketPlaceServiceLoadingViewModel_ and MarketPlaceServiceLoadingView without casting.
   */
  MarketPlaceServiceLoadingViewModelBuilder onBind(
      OnModelBoundListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> listener
  );

  MarketPlaceServiceLoadingViewModelBuilder onUnbind(
      OnModelUnboundListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> listener
  );

  MarketPlaceServiceLoadingViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> listener
  );

  MarketPlaceServiceLoadingViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> listener
  );

  MarketPlaceServiceLoadingViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
