/*
 * Declares the chainable setters for a banner list item. Each one returns the builder so calls can
 * be strung together. It covers the banner's url, name and click listener, Epoxy's id overloads,
 * bind, unbind and visibility callbacks, and span size. BannerModelViewModel_ implements it and
 * returns itself from each method.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.banners;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface BannerModelViewModelBuilder {
  /**
   * Null is allowed; the implementation stores it as given and hands it to the view on bind.
   */
  BannerModelViewModelBuilder clickListener(@Nullable KeyedClickListener clickListener);

  BannerModelViewModelBuilder id(long id);

  BannerModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  /**
   * Each id overload forwards to EpoxyModel's matching id method, which gives the item its stable
   * identity across list updates.
   */
  BannerModelViewModelBuilder id(long id, long idOffset);

  BannerModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id, long idOffset);

  BannerModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence... otherIds);

  BannerModelViewModelBuilder id(@androidx.annotation.Nullable Number... otherIds);

  BannerModelViewModelBuilder name(@Nullable String name);

  BannerModelViewModelBuilder onBind(
      OnModelBoundListener<BannerModelViewModel_, BannerModelView> onModelBoundListener);

  BannerModelViewModelBuilder onUnbind(
      OnModelUnboundListener<BannerModelViewModel_, BannerModelView> onModelUnboundListener);

  BannerModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerModelViewModel_, BannerModelView> onModelVisibilityChangedListener);

  BannerModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerModelViewModel_, BannerModelView> onModelVisibilityStateChangedListener);

  BannerModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The banner's url, stored as given, null included, and pushed to the view with setUrl when
   * bound.
   */
  BannerModelViewModelBuilder url(@Nullable String url);
}
