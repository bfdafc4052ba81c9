/*
 * Declares the chainable setter contract for the banner list model: every method returns the
 * builder, so the id, listeners, span size and banner content can be set in one expression.
 * BannerKdPayModelViewModel_ implements it and stores each value for its view's bind. Of all these
 * setters, only style is required; the implementation throws from addTo if style was never set,
 * while every other attribute keeps its default of null or false.
 */
package ru.ralvodex.dallavik.ui.core.banner;

import android.view.View;

import androidx.annotation.DimenRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.wallet.BannerElement;
import ru.ralvodex.dallavik.domain.entities.wallet.BannerStyle;

/**
 * A builder interface to generate {@link BannerKdPayModelViewModel_} models.
 */
public interface BannerKdPayModelViewModelBuilder {
  /**
   * Each id overload gives the model its identity from numbers, longs or character sequences;
   * Epoxy uses that id to match this model to the one from the previous build, so it should stay
   * stable for the same banner.
   */
  BannerKdPayModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  BannerKdPayModelViewModelBuilder id(long id);

  BannerKdPayModelViewModelBuilder id(long id1, long id2);

  BannerKdPayModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  BannerKdPayModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1, long id2);

  BannerKdPayModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id1,
      @androidx.annotation.Nullable CharSequence... id2);

  /**
   * Takes a plain view click listener, stored as given; null removes it.
   */
  BannerKdPayModelViewModelBuilder bannerClickListener(@Nullable View.OnClickListener bannerClickListener);

  /**
   * Takes a listener that is also told which model and view were clicked; the implementation wraps
   * it into a plain view listener, so it replaces any listener set through the other overload.
   */
  BannerKdPayModelViewModelBuilder bannerClickListener(
      @Nullable OnModelClickListener<BannerKdPayModelViewModel_, BannerKdPayModelView> bannerClickListener);

  BannerKdPayModelViewModelBuilder onBind(
      OnModelBoundListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelBoundListener);

  BannerKdPayModelViewModelBuilder onUnbind(
      OnModelUnboundListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelUnboundListener);

  BannerKdPayModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelVisibilityChangedListener);

  BannerKdPayModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelVisibilityStateChangedListener);

  BannerKdPayModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Title, text and footer are all optional and may be null; null is passed on to the view as it
   * is.
   */
  BannerKdPayModelViewModelBuilder title(@Nullable BannerElement title);

  BannerKdPayModelViewModelBuilder text(@Nullable BannerElement text);

  BannerKdPayModelViewModelBuilder footer(@Nullable BannerElement footer);

  /**
   * Background and right images are given as strings, and null is allowed.
   */
  BannerKdPayModelViewModelBuilder backgroundImage(@Nullable String backgroundImage);

  BannerKdPayModelViewModelBuilder rightImage(@Nullable String rightImage);

  /**
   * @param style Required for BannerKdPayModelViewModelBuilder
   */
  BannerKdPayModelViewModelBuilder style(@NotNull BannerStyle style);

  /**
   * Defaults to false in the implementation if never called.
   */
  BannerKdPayModelViewModelBuilder actionIsExist(boolean actionIsExist);

  /**
   * Expects a dimension resource id, not a pixel value; null is allowed and is passed on to the
   * view.
   */
  BannerKdPayModelViewModelBuilder horizontalPadding(@DimenRes @Nullable Integer horizontalPadding);
}
