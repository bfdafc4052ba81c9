/*
 * Declares the chained setters that configure a row showing an advantage card. They cover the id
 * overloads, a drawable background, an icon URL, title and description text, and lifecycle,
 * visibility and span-size callbacks. Each setter returns the builder, so calls chain.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AdvantageModelViewModelBuilder {
  /**
   * The id overloads set the model's identity in an Epoxy controller, which matches models across
   * rebuilds by id.
   */
  AdvantageModelViewModelBuilder id(long id);

  AdvantageModelViewModelBuilder id(long id1, long id2);

  AdvantageModelViewModelBuilder id(@Nullable CharSequence key);

  AdvantageModelViewModelBuilder id(@Nullable CharSequence key, long id);

  AdvantageModelViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  AdvantageModelViewModelBuilder id(@Nullable Number... key2);

  /**
   * Takes a drawable resource id, not a drawable object.
   */
  AdvantageModelViewModelBuilder backgroundRes(@DrawableRes int backgroundRes);

  /**
   * The icon is given as a nullable URL string.
   */
  AdvantageModelViewModelBuilder iconUrl(@org.jetbrains.annotations.Nullable String iconUrl);

  /**
   * Title text comes in four forms: a CharSequence, a string resource id, a string resource with
   * format arguments, or a plurals resource. For a plurals resource, quantity picks the plural
   * form for the current locale and formatArgs fill the placeholders; titleTextQuantityRes(res, 3,
   * 3) picks the form for 3 and inserts 3.
   */
  AdvantageModelViewModelBuilder titleText(@Nullable CharSequence titleText);

  AdvantageModelViewModelBuilder titleText(@StringRes int titleTextRes);

  AdvantageModelViewModelBuilder titleText(@StringRes int titleTextRes, Object... formatArgs);

  AdvantageModelViewModelBuilder titleTextQuantityRes(@PluralsRes int titleTextQuantityRes,
      int quantity, Object... formatArgs);

  /**
   * Description text accepts the same four forms as the title, with the same resource and plurals
   * rules.
   */
  AdvantageModelViewModelBuilder descriptionText(@Nullable CharSequence descriptionText);

  AdvantageModelViewModelBuilder descriptionText(@StringRes int descriptionTextRes);

  AdvantageModelViewModelBuilder descriptionText(@StringRes int descriptionTextRes,
      Object... formatArgs);

  AdvantageModelViewModelBuilder descriptionTextQuantityRes(
      @PluralsRes int descriptionTextQuantityRes, int quantity, Object... formatArgs);

  /**
   * The callback setters are typed with AdvantageModelViewModel_ and AdvantageModelView, so each
   * listener receives that model together with its view.
   */
  AdvantageModelViewModelBuilder onBind(
      OnModelBoundListener<AdvantageModelViewModel_, AdvantageModelView> onBind);

  AdvantageModelViewModelBuilder onUnbind(
      OnModelUnboundListener<AdvantageModelViewModel_, AdvantageModelView> onUnbind);

  AdvantageModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvantageModelViewModel_, AdvantageModelView> onVisibilityStateChanged);

  AdvantageModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvantageModelViewModel_, AdvantageModelView> onVisibilityChanged);

  AdvantageModelViewModelBuilder spanSizeOverride(
      @Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
