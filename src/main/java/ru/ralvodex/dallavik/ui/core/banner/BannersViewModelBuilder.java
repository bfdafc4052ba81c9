/*
 * Lists the chainable setters for a BannersView row: the Epoxy id overloads, four lifecycle
 * listeners and a span-size override, plus the row's own settings. Each setter returns the builder
 * so calls can be chained. Only the data passed to model is marked NotNull. The paging indicator
 * flag, the three spacing values and the build listener take nullable boxed types.
 */
package ru.ralvodex.dallavik.ui.core.banner;

import androidx.annotation.DimenRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelBuildFinishedListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate an epoxy model from {@link BannersView}
 */
public interface BannersViewModelBuilder {
  BannersViewModelBuilder id(long id);

  BannersViewModelBuilder id(long id1, long id2);

  BannersViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  BannersViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1, long id2);

  BannersViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1,
      @androidx.annotation.Nullable CharSequence... idN);

  BannersViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  BannersViewModelBuilder onBind(
      OnModelBoundListener<BannersViewModel_, BannersView> listener);

  BannersViewModelBuilder onUnbind(
      OnModelUnboundListener<BannersViewModel_, BannersView> listener);

  BannersViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannersViewModel_, BannersView> listener);

  BannersViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BannersViewModel_, BannersView> listener);

  BannersViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Marked NotNull, unlike the BannerView builder, which accepts null data.
   */
  BannersViewModelBuilder model(@NotNull BannersViewModel model);

  BannersViewModelBuilder pagingIndicatorVisible(@Nullable Boolean pagingIndicatorVisible);

  BannersViewModelBuilder itemSpacingRes(@DimenRes @Nullable Integer itemSpacingRes);

  BannersViewModelBuilder verticalPaddingRes(@DimenRes @Nullable Integer verticalPaddingRes);

  BannersViewModelBuilder horizontalPaddingRes(@DimenRes @Nullable Integer horizontalPaddingRes);

  /**
   * Takes Epoxy's OnModelBuildFinishedListener callback type and is nullable like the other
   * optional settings.
   */
  BannersViewModelBuilder singleModelBuildListener(
      @Nullable OnModelBuildFinishedListener singleModelBuildListener);
}
