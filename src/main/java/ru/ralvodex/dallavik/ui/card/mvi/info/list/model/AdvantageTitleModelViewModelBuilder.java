/*
 * Lists the chained setters for a title row model: an expanded flag, an expand click listener, the
 * title and description text, Epoxy ids, lifecycle and visibility listeners, and a span-size
 * override. Every method returns the builder, so calls can be chained in one expression.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AdvantageTitleModelViewModelBuilder {
  /**
   * Sets whether the row is shown in its expanded state.
   */
  AdvantageTitleModelViewModelBuilder isExpanded(boolean isExpanded);

  /**
   * Takes a listener that also receives the model, its view and the position. The overload below
   * takes a plain View listener.
   */
  AdvantageTitleModelViewModelBuilder expandedClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> expandedClickListener);

  AdvantageTitleModelViewModelBuilder expandedClickListener(
      @org.jetbrains.annotations.Nullable View.OnClickListener expandedClickListener);

  /**
   * The id overloads give the row a stable identity from numbers, strings or a mix of both.
   */
  AdvantageTitleModelViewModelBuilder id(long id);

  AdvantageTitleModelViewModelBuilder id(long id1, long id2);

  AdvantageTitleModelViewModelBuilder id(@Nullable CharSequence key);

  AdvantageTitleModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  AdvantageTitleModelViewModelBuilder id(@Nullable CharSequence key, long id);

  AdvantageTitleModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Text can be given directly, as a string resource, as a formatted resource with arguments, or
   * as a plurals resource with a quantity.
   */
  AdvantageTitleModelViewModelBuilder titleText(@Nullable CharSequence titleText);

  AdvantageTitleModelViewModelBuilder titleText(@StringRes int titleTextRes);

  AdvantageTitleModelViewModelBuilder titleText(@StringRes int titleTextRes, Object... titleTextArgs);

  /**
   * The quantity selects the plural form, and the arguments fill its placeholders.
   */
  AdvantageTitleModelViewModelBuilder titleTextQuantityRes(@PluralsRes int pluralsRes, int quantity,
      Object... titleTextArgs);

  AdvantageTitleModelViewModelBuilder descriptionText(@Nullable CharSequence descriptionText);

  AdvantageTitleModelViewModelBuilder descriptionText(@StringRes int descriptionTextRes);

  AdvantageTitleModelViewModelBuilder descriptionText(@StringRes int descriptionTextRes,
      Object... descriptionTextArgs);

  AdvantageTitleModelViewModelBuilder descriptionTextQuantityRes(@PluralsRes int pluralsRes,
      int quantity, Object... descriptionTextArgs);

  /**
   * Lifecycle listeners receive the concrete model and view types.
   */
  AdvantageTitleModelViewModelBuilder onBind(
      OnModelBoundListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> onModelBoundListener);

  AdvantageTitleModelViewModelBuilder onUnbind(
      OnModelUnboundListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> onModelUnboundListener);

  AdvantageTitleModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> onModelVisibilityStateChangedListener);

  AdvantageTitleModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> onModelVisibilityChangedListener);

  /**
   * A null callback leaves the span size to the model itself.
   */
  AdvantageTitleModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
