/*
 * Lists the chainable setters for a paging indicator row: ids, current and maximum progress, a
 * title, four optional padding resources, a span override, and the bind and visibility callbacks.
 * Each method returns the builder so calls can be chained. The callbacks are typed to
 * PagingIndicatorModelViewModel_ and PagingIndicatorModelView.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

import androidx.annotation.DimenRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * Builder interface for PagingIndicatorModelViewModel_ models.
 */
public interface PagingIndicatorModelViewModelBuilder {
  /**
   * The id overloads accept numbers, character sequences, or a character sequence with a number,
   * matching EpoxyModel's id methods.
   */
  PagingIndicatorModelViewModelBuilder id(long id);

  PagingIndicatorModelViewModelBuilder id(long id1, long id2);

  PagingIndicatorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  PagingIndicatorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

  PagingIndicatorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  PagingIndicatorModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Current progress
   */
  PagingIndicatorModelViewModelBuilder progress(int progress);

  /**
   * Max progress
   */
  PagingIndicatorModelViewModelBuilder maxProgress(int maxProgress);

  /**
   * The title can be a string resource, a formatted string resource, a literal or a plural
   * resource with a quantity. The annotations mark which kind of id each int is.
   */
  PagingIndicatorModelViewModelBuilder title(@StringRes int titleRes);

  PagingIndicatorModelViewModelBuilder title(@StringRes int titleRes, Object... formatArgs);

  PagingIndicatorModelViewModelBuilder title(@androidx.annotation.Nullable CharSequence title);

  PagingIndicatorModelViewModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * The paddings take dimension resource ids, not pixel values, and each may be null.
   */
  PagingIndicatorModelViewModelBuilder leftPaddingRes(@DimenRes @Nullable Integer leftPaddingRes);

  PagingIndicatorModelViewModelBuilder topPaddingRes(@DimenRes @Nullable Integer topPaddingRes);

  PagingIndicatorModelViewModelBuilder rightPaddingRes(
      @DimenRes @Nullable Integer rightPaddingRes);

  PagingIndicatorModelViewModelBuilder bottomPaddingRes(
      @DimenRes @Nullable Integer bottomPaddingRes);

  /**
   * Takes a nullable callback that can change how many grid columns the row spans.
   */
  PagingIndicatorModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener setters are typed to the paging indicator model and view, so the callbacks
   * receive both without casts.
   */
  PagingIndicatorModelViewModelBuilder onBind(
      OnModelBoundListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> listener);

  PagingIndicatorModelViewModelBuilder onUnbind(
      OnModelUnboundListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> listener);

  PagingIndicatorModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> listener);

  PagingIndicatorModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PagingIndicatorModelViewModel_, PagingIndicatorModelView> listener);
}
