/*
 * Declares the chained configuration for a blank-space item typed to BlankSpaceModelViewModel_ and
 * BlankSpaceModelView. It covers ids, lifecycle and visibility listeners, a span override, a
 * height taken from a dimension resource and an optional touch listener. Each method returns the
 * builder so that calls chain. Unlike AboutAppModelBuilder, it has no layout method.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface BlankSpaceModelViewModelBuilder {
  /**
   * These id overloads offer several ways to key the item, from numbers to text. Each returns the
   * builder.
   */
  BlankSpaceModelViewModelBuilder id(long id);

  BlankSpaceModelViewModelBuilder id(@Nullable Number... ids);

  BlankSpaceModelViewModelBuilder id(long id1, long id2);

  BlankSpaceModelViewModelBuilder id(@Nullable CharSequence key);

  BlankSpaceModelViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2s);

  BlankSpaceModelViewModelBuilder id(@Nullable CharSequence key, long id);

  BlankSpaceModelViewModelBuilder onBind(
      OnModelBoundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener);

  BlankSpaceModelViewModelBuilder onUnbind(
      OnModelUnboundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener);

  BlankSpaceModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener);

  BlankSpaceModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener);

  BlankSpaceModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  BlankSpaceModelViewModelBuilder heightResId(@DimenRes int heightResId);

  /**
   * May be null, as its annotation allows.
   */
  BlankSpaceModelViewModelBuilder touchListener(@org.jetbrains.annotations.Nullable View.OnTouchListener touchListener);
}
