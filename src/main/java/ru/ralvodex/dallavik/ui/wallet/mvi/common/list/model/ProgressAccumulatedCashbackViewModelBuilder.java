/*
 * Declares the fluent setters for a list item that shows accumulated cashback progress,
 * implemented by ProgressAccumulatedCashbackViewModel_. Every method returns the builder so calls
 * can be chained. The id overloads set the item's identity, value and title supply the two strings
 * it shows, and the remaining methods attach callbacks for bind, unbind, visibility and span size.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface ProgressAccumulatedCashbackViewModelBuilder {
  /**
   * The id overloads offer several ways to form one identity: a long, a pair of longs,
   * character-sequence keys, a key with a long, or numbers. The implementing model passes each one
   * to EpoxyModel.id.
   */
  ProgressAccumulatedCashbackViewModelBuilder id(long id);

  ProgressAccumulatedCashbackViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ProgressAccumulatedCashbackViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      long id);

  ProgressAccumulatedCashbackViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  ProgressAccumulatedCashbackViewModelBuilder id(@androidx.annotation.Nullable Number... otherIds);

  ProgressAccumulatedCashbackViewModelBuilder id(long id1, long id2);

  /**
   * value and title are both required. The implementing model refuses to be added to a controller
   * until each has been set.
   */
  ProgressAccumulatedCashbackViewModelBuilder value(@NotNull String value);

  ProgressAccumulatedCashbackViewModelBuilder title(@NotNull String title);

  ProgressAccumulatedCashbackViewModelBuilder onBind(
      OnModelBoundListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> listener);

  ProgressAccumulatedCashbackViewModelBuilder onUnbind(
      OnModelUnboundListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> listener);

  ProgressAccumulatedCashbackViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> listener);

  ProgressAccumulatedCashbackViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProgressAccumulatedCashbackViewModel_, ProgressAccumulatedCashbackView> listener);

  ProgressAccumulatedCashbackViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
