/*
 * Declares the chainable setup calls for an online store banner model. Each method returns the
 * builder so calls can be strung together: id overloads, visibility and bind listeners, a click
 * listener and a span size override.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface OnlineStoreBannerModelViewModelBuilder {

  /**
   * The id overloads take a long, a string key, two longs, several keys, a key with a long, or
   * several numbers.
   */
  OnlineStoreBannerModelViewModelBuilder id(long id);

  OnlineStoreBannerModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  OnlineStoreBannerModelViewModelBuilder id(long id1, long id2);

  OnlineStoreBannerModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  OnlineStoreBannerModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  OnlineStoreBannerModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  OnlineStoreBannerModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> listener);

  OnlineStoreBannerModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> listener);

  /**
   * The click listener comes in two forms: one typed to the banner model and its view, the other a
   * plain Android listener. Both accept null.
   */
  OnlineStoreBannerModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> clickListener);

  OnlineStoreBannerModelViewModelBuilder clickListener(
      @Nullable View.OnClickListener clickListener);

  OnlineStoreBannerModelViewModelBuilder onBind(
      OnModelBoundListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> listener);

  OnlineStoreBannerModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OnlineStoreBannerModelViewModel_, OnlineStoreBannerModelView> listener);

  OnlineStoreBannerModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback arg);
}
