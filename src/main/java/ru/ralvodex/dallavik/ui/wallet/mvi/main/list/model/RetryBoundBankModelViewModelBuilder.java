/*
 * Declares the chainable setter surface of an Epoxy model for a row with a message and a button.
 * Every method returns the builder type, so id, texts and handlers can be set in one expression.
 * The listener setters hook the row's bind, unbind and visibility events, with the model and its
 * view as arguments.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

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

/**
 * Chainable setters of the "retry bank link" row: its text, the button label and the click
 * handler of the button.
 */
public interface RetryBoundBankModelViewModelBuilder {

  /**
   * Sets the model's identity, which Epoxy uses to tell rows apart when it diffs model lists.
   */
  RetryBoundBankModelViewModelBuilder id(long id);

  /**
   * Two longs together make up one id, for a row keyed by a pair of values.
   */
  RetryBoundBankModelViewModelBuilder id(long id, long id2);

  RetryBoundBankModelViewModelBuilder id(@Nullable CharSequence id);

  RetryBoundBankModelViewModelBuilder id(@Nullable CharSequence id, long id2);

  /**
   * Several char sequences together make up one id; the annotations allow null keys.
   */
  RetryBoundBankModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  RetryBoundBankModelViewModelBuilder id(@Nullable Number... ids);

  RetryBoundBankModelViewModelBuilder onBind(
      OnModelBoundListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> onBind);

  RetryBoundBankModelViewModelBuilder onUnbind(
      OnModelUnboundListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> onUnbind);

  RetryBoundBankModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> onVisibilityChanged);

  RetryBoundBankModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> onVisibilityStateChanged);

  /**
   * Lets the row span a custom number of columns in a grid; null is allowed.
   */
  RetryBoundBankModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  RetryBoundBankModelViewModelBuilder text(@Nullable CharSequence text);

  RetryBoundBankModelViewModelBuilder text(@StringRes int stringRes);

  /**
   * formatArgs fill the placeholders of the string resource.
   */
  RetryBoundBankModelViewModelBuilder text(@StringRes int stringRes, Object... formatArgs);

  /**
   * The quantity selects the plural form of the resource, and formatArgs fill its placeholders.
   */
  RetryBoundBankModelViewModelBuilder textQuantityRes(@PluralsRes int stringRes, int quantity, Object... formatArgs);

  RetryBoundBankModelViewModelBuilder buttonText(@Nullable CharSequence text);

  RetryBoundBankModelViewModelBuilder buttonText(@StringRes int stringRes);

  RetryBoundBankModelViewModelBuilder buttonText(@StringRes int stringRes, Object... formatArgs);

  RetryBoundBankModelViewModelBuilder buttonTextQuantityRes(@PluralsRes int stringRes, int quantity, Object... formatArgs);

  /**
   * This listener also receives the model and its view, unlike the plain View.OnClickListener
   * overload below.
   */
  RetryBoundBankModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<RetryBoundBankModelViewModel_, RetryBoundBankModelView> clickListener);

  RetryBoundBankModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);
}
