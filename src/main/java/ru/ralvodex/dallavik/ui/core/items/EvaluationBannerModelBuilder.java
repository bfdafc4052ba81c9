/*
 * Declares the chainable setters for a banner model shown in an EvaluationBanner view. It takes
 * Epoxy ids, a span size override and four lifecycle listeners. It also takes the banner text, an
 * icon, a name and a value for a first and a second evaluation, and a click listener. Each setter
 * returns the builder so calls can be chained.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EvaluationBannerModelBuilder {
  EvaluationBannerModelBuilder id(long id);

  EvaluationBannerModelBuilder id(@androidx.annotation.Nullable Number... ids);

  EvaluationBannerModelBuilder id(long key1, long key2);

  EvaluationBannerModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  EvaluationBannerModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys2);

  EvaluationBannerModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);

  EvaluationBannerModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  EvaluationBannerModelBuilder onBind(
      OnModelBoundListener<EvaluationBannerModel_, EvaluationBanner> listener);

  EvaluationBannerModelBuilder onUnbind(
      OnModelUnboundListener<EvaluationBannerModel_, EvaluationBanner> listener);

  EvaluationBannerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EvaluationBannerModel_, EvaluationBanner> listener);

  EvaluationBannerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EvaluationBannerModel_, EvaluationBanner> listener);

  /**
   * Text comes either as a CharSequence marked non-null or as a nullable Integer. These overloads
   * use the JetBrains nullability annotations, while the id overloads above use the androidx ones.
   */
  EvaluationBannerModelBuilder bannerText(@NotNull CharSequence bannerText);

  EvaluationBannerModelBuilder bannerText(@Nullable Integer bannerTextRes);

  /**
   * All six evaluation arguments are boxed Integers marked nullable, so null is accepted as well
   * as any int.
   */
  EvaluationBannerModelBuilder firstEvaluationIcon(@Nullable Integer firstEvaluationIconRes);

  EvaluationBannerModelBuilder firstEvaluationName(@Nullable Integer firstEvaluationNameRes);

  EvaluationBannerModelBuilder firstEvaluation(@Nullable Integer firstEvaluationRes);

  EvaluationBannerModelBuilder secondEvaluationIcon(@Nullable Integer secondEvaluationIconRes);

  EvaluationBannerModelBuilder secondEvaluationName(@Nullable Integer secondEvaluationNameRes);

  EvaluationBannerModelBuilder secondEvaluation(@Nullable Integer secondEvaluationRes);

  /**
   * Two overloads accept either an Epoxy OnModelClickListener, typed on EvaluationBannerModel_ and
   * EvaluationBanner so it receives the model and its view, or a plain View.OnClickListener. Both
   * are marked nullable.
   */
  EvaluationBannerModelBuilder bannerOnClickListener(
      @Nullable OnModelClickListener<EvaluationBannerModel_, EvaluationBanner> bannerOnClickListener);

  EvaluationBannerModelBuilder bannerOnClickListener(@Nullable View.OnClickListener bannerOnClickListener);
}
