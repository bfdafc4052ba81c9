/*
 * Defines the chained setters for building a ProductRatingDetailsItemModelViewModel_ Epoxy model,
 * where every method returns the builder so settings can be chained. Each text property (name,
 * price, count, position, evaluation button text and own-evaluation text) can be given as a
 * CharSequence, a string resource or a plurals resource. It also carries a nullable rating, two
 * visibility flags, an evaluation button click listener, Epoxy lifecycle callbacks and several ID
 * overloads.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details.model;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * Builder for a {@link ProductRatingDetailsItemModelViewModel_} to be used with Epoxy.
 */
public interface ProductRatingDetailsItemModelViewModelBuilder {
  /**
   * Epoxy tells models apart by this ID when it diffs a list, so the same row should get the same
   * key on each rebuild.
   */
  ProductRatingDetailsItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ProductRatingDetailsItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

  /**
   * The first key plus any further keys combine into a single ID, which is useful when no one
   * value is unique.
   */
  ProductRatingDetailsItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * Several numeric keys combine into one ID, like the CharSequence variant.
   */
  ProductRatingDetailsItemModelViewModelBuilder id(@androidx.annotation.Nullable Number... keys);

  ProductRatingDetailsItemModelViewModelBuilder id(long id);

  /**
   * Two longs form one ID, for example a list index paired with a product id.
   */
  ProductRatingDetailsItemModelViewModelBuilder id(long id1, long id2);

  /**
   * Lets a grid layout give this row a span width other than the default.
   */
  ProductRatingDetailsItemModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanCallback);

  /**
   * Runs when Epoxy binds this model to a ProductRatingDetailsItemModelView, with both the model
   * and the view passed in.
   */
  ProductRatingDetailsItemModelViewModelBuilder onBind(
      OnModelBoundListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> callback);

  ProductRatingDetailsItemModelViewModelBuilder onUnbind(
      OnModelUnboundListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> callback);

  /**
   * Visibility callbacks report changes while the view is on screen.
   */
  ProductRatingDetailsItemModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> callback);

  ProductRatingDetailsItemModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> callback);

  ProductRatingDetailsItemModelViewModelBuilder productName(
      @androidx.annotation.Nullable CharSequence productName);

  /**
   * The arguments follow Android's quantity strings: quantity chooses the plural form and
   * formatArgs fill its placeholders, so quantity 1 and quantity 5 can show different wording.
   */
  ProductRatingDetailsItemModelViewModelBuilder productNameQuantityRes(@PluralsRes int quantityRes,
      int quantity, Object... formatArgs);

  ProductRatingDetailsItemModelViewModelBuilder productPrice(
      @androidx.annotation.Nullable CharSequence productPrice);

  ProductRatingDetailsItemModelViewModelBuilder productPriceQuantityRes(
      @PluralsRes int quantityRes, int quantity, Object... formatArgs);

  ProductRatingDetailsItemModelViewModelBuilder productCount(
      @androidx.annotation.Nullable CharSequence productCount);

  ProductRatingDetailsItemModelViewModelBuilder productCountQuantityRes(@PluralsRes int quantityRes,
      int quantity, Object... formatArgs);

  ProductRatingDetailsItemModelViewModelBuilder productPosition(
      @androidx.annotation.Nullable CharSequence productPosition);

  ProductRatingDetailsItemModelViewModelBuilder productPositionQuantityRes(
      @PluralsRes int quantityRes, int quantity, Object... formatArgs);

  /**
   * This overload's listener receives the model and its bound view, not just the clicked View.
   */
  ProductRatingDetailsItemModelViewModelBuilder evaluationButtonClickListener(
      @Nullable OnModelClickListener<ProductRatingDetailsItemModelViewModel_, ProductRatingDetailsItemModelView> listener
  );

  /**
   * Takes a plain Android listener that receives only the clicked View.
   */
  ProductRatingDetailsItemModelViewModelBuilder evaluationButtonClickListener(
      @Nullable View.OnClickListener listener
  );

  ProductRatingDetailsItemModelViewModelBuilder textEvaluationRatingButton(
      @androidx.annotation.Nullable CharSequence textEvaluationRatingButton);

  ProductRatingDetailsItemModelViewModelBuilder textEvaluationRatingButtonQuantityRes(
      @PluralsRes int quantityRes, int quantity, Object... formatArgs);

  /**
   * The boxed Integer lets the caller pass null instead of a number.
   */
  ProductRatingDetailsItemModelViewModelBuilder rating(@Nullable Integer rating);

  ProductRatingDetailsItemModelViewModelBuilder textProductRatingMyEvaluation(
      @androidx.annotation.Nullable CharSequence textProductRatingMyEvaluation);

  ProductRatingDetailsItemModelViewModelBuilder textProductRatingMyEvaluationQuantityRes(
      @PluralsRes int quantityRes, int quantity, Object... formatArgs);

  /**
   * String resource overloads set the same properties as the CharSequence setters, with optional
   * format arguments.
   */
  ProductRatingDetailsItemModelViewModelBuilder productName(@StringRes int productNameRes);

  ProductRatingDetailsItemModelViewModelBuilder productName(@StringRes int productNameRes,
      Object... formatArgs);

  ProductRatingDetailsItemModelViewModelBuilder productPrice(@StringRes int productPriceRes);

  ProductRatingDetailsItemModelViewModelBuilder productPrice(@StringRes int productPriceRes,
      Object... formatArgs);

  ProductRatingDetailsItemModelViewModelBuilder productCount(@StringRes int productCountRes);

  ProductRatingDetailsItemModelViewModelBuilder productCount(@StringRes int productCountRes,
      Object... formatArgs);

  ProductRatingDetailsItemModelViewModelBuilder productPosition(@StringRes int productPositionRes);

  ProductRatingDetailsItemModelViewModelBuilder productPosition(@StringRes int productPositionRes,
      Object... formatArgs);

  ProductRatingDetailsItemModelViewModelBuilder textEvaluationRatingButton(
      @StringRes int textEvaluationRatingButtonRes);

  ProductRatingDetailsItemModelViewModelBuilder textEvaluationRatingButton(
      @StringRes int textEvaluationRatingButtonRes, Object... formatArgs);

  ProductRatingDetailsItemModelViewModelBuilder textProductRatingMyEvaluation(
      @StringRes int textProductRatingMyEvaluationRes);

  ProductRatingDetailsItemModelViewModelBuilder textProductRatingMyEvaluation(
      @StringRes int textProductRatingMyEvaluationRes, Object... formatArgs);

  /**
   * Each visibility flag is a plain boolean, so it always carries an explicit value.
   */
  ProductRatingDetailsItemModelViewModelBuilder evaluationRatingVisibility(
      boolean evaluationRatingVisibility);

  ProductRatingDetailsItemModelViewModelBuilder ratingVisibility(boolean ratingVisibility);
}
