/*
 * Declares the chainable setters that configure a transactions-history info item of type
 * TransactionsHistoryInfoHolder. These cover three text attributes (buttonText, description and
 * title), a click listener, an optional top drawable, lifecycle listeners, ids and a span-size
 * override. Every setter returns the builder, so calls can be chained in one expression. Each text
 * attribute offers the same four forms: a string resource, a string resource with format
 * arguments, a nullable CharSequence, or a plural resource with a quantity and arguments.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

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

public interface TransactionsHistoryInfoHolderModelBuilder {
  /**
   * These buttonText overloads are alternative ways to supply one attribute, so a caller picks the
   * form that matches where the text comes from.
   */
  TransactionsHistoryInfoHolderModelBuilder buttonText(@StringRes int stringRes);

  TransactionsHistoryInfoHolderModelBuilder buttonText(@StringRes int stringRes,
      Object... formatArgs);

  TransactionsHistoryInfoHolderModelBuilder buttonText(@Nullable CharSequence buttonText);

  /**
   * A plural resource with a quantity chooses the grammatical form. The format arguments fill its
   * placeholders.
   */
  TransactionsHistoryInfoHolderModelBuilder buttonTextQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs);

  /**
   * Accepts a plain view click listener and is nullable, so passing null is allowed.
   */
  TransactionsHistoryInfoHolderModelBuilder clickListener(
      @org.jetbrains.annotations.Nullable View.OnClickListener clickListener);

  /**
   * This form receives the model and holder as well as the click, unlike the plain
   * View.OnClickListener overload above.
   */
  TransactionsHistoryInfoHolderModelBuilder clickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> clickListener);

  TransactionsHistoryInfoHolderModelBuilder description(@StringRes int stringRes);

  TransactionsHistoryInfoHolderModelBuilder description(@StringRes int stringRes,
      Object... formatArgs);

  TransactionsHistoryInfoHolderModelBuilder description(@Nullable CharSequence description);

  TransactionsHistoryInfoHolderModelBuilder descriptionQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs);

  /**
   * A boxed, nullable Integer, so null can be passed to mean no top drawable instead of a sentinel
   * number.
   */
  TransactionsHistoryInfoHolderModelBuilder drawableTop(
      @org.jetbrains.annotations.Nullable Integer drawableTop);

  /**
   * Same four text forms as buttonText, here for the title attribute.
   */
  TransactionsHistoryInfoHolderModelBuilder title(@StringRes int stringRes);

  TransactionsHistoryInfoHolderModelBuilder title(@StringRes int stringRes, Object... formatArgs);

  TransactionsHistoryInfoHolderModelBuilder title(@Nullable CharSequence title);

  TransactionsHistoryInfoHolderModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * Listener setters take callbacks typed to this model and holder, so the callback receives them
   * without casts.
   */
  TransactionsHistoryInfoHolderModelBuilder onBind(
      OnModelBoundListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> listener);

  TransactionsHistoryInfoHolderModelBuilder onUnbind(
      OnModelUnboundListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> listener);

  TransactionsHistoryInfoHolderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> listener);

  TransactionsHistoryInfoHolderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransactionsHistoryInfoHolderModel_, TransactionsHistoryInfoHolder> listener);

  /**
   * The id overloads build the item's id from numbers, char-sequence keys, or a key combined with
   * a number.
   */
  TransactionsHistoryInfoHolderModelBuilder id(long id);

  TransactionsHistoryInfoHolderModelBuilder id(@Nullable Number... ids);

  TransactionsHistoryInfoHolderModelBuilder id(long id1, long id2);

  TransactionsHistoryInfoHolderModelBuilder id(@Nullable CharSequence key);

  TransactionsHistoryInfoHolderModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  TransactionsHistoryInfoHolderModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * A nullable callback that can replace the span size the model reports.
   */
  TransactionsHistoryInfoHolderModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
