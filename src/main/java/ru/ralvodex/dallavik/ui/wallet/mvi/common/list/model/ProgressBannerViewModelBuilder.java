/*
 * Declares the chainable setters for a progress banner list item, implemented by
 * ProgressBannerViewModel_. Besides the id overloads and the bind, unbind, visibility and
 * span-size hooks, it takes a background as a non-null String and three nullable
 * ProgressStyledText parts: title, description and percent. Each call returns the builder so
 * several settings fit in one expression.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.ProgressStyledText;

public interface ProgressBannerViewModelBuilder {
  ProgressBannerViewModelBuilder id(long id);

  ProgressBannerViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ProgressBannerViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  ProgressBannerViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  ProgressBannerViewModelBuilder id(@androidx.annotation.Nullable Number... otherIds);

  ProgressBannerViewModelBuilder id(long id1, long id2);

  ProgressBannerViewModelBuilder bannerBackground(@NotNull String bannerBackground);

  ProgressBannerViewModelBuilder title(@Nullable ProgressStyledText title);

  ProgressBannerViewModelBuilder description(@Nullable ProgressStyledText description);

  ProgressBannerViewModelBuilder percent(@Nullable ProgressStyledText percent);

  /**
   * The listener types are parameterized on ProgressBannerViewModel_ and ProgressBannerView, so
   * callbacks receive the concrete model and view.
   */
  ProgressBannerViewModelBuilder onBind(
      OnModelBoundListener<ProgressBannerViewModel_, ProgressBannerView> listener);

  ProgressBannerViewModelBuilder onUnbind(
      OnModelUnboundListener<ProgressBannerViewModel_, ProgressBannerView> listener);

  ProgressBannerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProgressBannerViewModel_, ProgressBannerView> listener);

  ProgressBannerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProgressBannerViewModel_, ProgressBannerView> listener);

  ProgressBannerViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
