/*
 * Declares the chainable setters that a controller uses to configure a footer item before adding
 * it. There are four ways to supply the sbpText value, the four lifecycle listeners, six id forms
 * and a span-size override. Every setter returns the builder, so calls can be chained in one
 * expression. OperationsFooterModelViewModel_ implements each setter by writing its own fields and
 * returning itself.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface OperationsFooterModelViewModelBuilder {
  /**
   * All four sbpText forms write the same single text attribute, so the last call wins. Worked
   * example: passing a string resource and then a CharSequence keeps the CharSequence.
   */
  OperationsFooterModelViewModelBuilder sbpText(@StringRes int stringRes);

  OperationsFooterModelViewModelBuilder sbpText(@StringRes int stringRes, Object... formatArgs);

  OperationsFooterModelViewModelBuilder sbpText(@Nullable CharSequence sbpText);

  /**
   * Selects a plural resource by quantity, filling it with the format arguments when the text is
   * resolved.
   */
  OperationsFooterModelViewModelBuilder sbpTextQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Each listener setter replaces any earlier listener of the same kind. Passing null clears it.
   */
  OperationsFooterModelViewModelBuilder onBind(
      OnModelBoundListener<OperationsFooterModelViewModel_, OperationsFooterModelView> listener);

  OperationsFooterModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OperationsFooterModelViewModel_, OperationsFooterModelView> listener);

  OperationsFooterModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationsFooterModelViewModel_, OperationsFooterModelView> listener);

  OperationsFooterModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationsFooterModelViewModel_, OperationsFooterModelView> listener);

  /**
   * The id overloads build the item's id from a number, several numbers, or char-sequence keys,
   * optionally combined with a number.
   */
  OperationsFooterModelViewModelBuilder id(long id);

  OperationsFooterModelViewModelBuilder id(@Nullable Number... ids);

  OperationsFooterModelViewModelBuilder id(long id1, long id2);

  OperationsFooterModelViewModelBuilder id(@Nullable CharSequence key);

  OperationsFooterModelViewModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  OperationsFooterModelViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * A nullable callback that can replace the span size the model reports on its own.
   */
  OperationsFooterModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
