/*
 * Fluent builder contract for the banner Epoxy model: an optional click listener, identity keys,
 * span sizing, and bind, unbind and visibility callbacks. Each method returns the builder so calls
 * can be chained, and the listener types are tied to BannerRaltalixModelViewModel_ and
 * BannerRaltalixModelView.
 */
package ru.ralvodex.dallavik.ui.core.views;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface BannerRaltalixModelViewModelBuilder {
  /**
   * A click listener that is also given the model and view; null is allowed, which leaves the
   * banner without a click listener.
   */
  BannerRaltalixModelViewModelBuilder clickListener(@Nullable OnModelClickListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> clickListener);

  /**
   * A plain view click listener, for callers that do not need the model or position.
   */
  BannerRaltalixModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * The id overloads all set the model's identity key, from numbers, char sequences or mixes of
   * both.
   */
  BannerRaltalixModelViewModelBuilder id(long id);

  BannerRaltalixModelViewModelBuilder id(long id1, long id2);

  BannerRaltalixModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  BannerRaltalixModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

  BannerRaltalixModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  BannerRaltalixModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  BannerRaltalixModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Runs after each bind with the model and the bound view.
   */
  BannerRaltalixModelViewModelBuilder onBind(
      OnModelBoundListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> onModelBoundListener);

  BannerRaltalixModelViewModelBuilder onUnbind(
      OnModelUnboundListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> onModelUnboundListener);

  BannerRaltalixModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> onModelVisibilityStateChangedListener);

  BannerRaltalixModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> onModelVisibilityChangedListener);
}
