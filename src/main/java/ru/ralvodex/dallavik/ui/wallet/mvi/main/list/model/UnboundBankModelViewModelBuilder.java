/*
 * Declares the chainable setter set for a list model that shows an UnboundBankModelView. Every
 * setter returns the builder itself, so an id, listeners, span rule and text settings can be
 * chained in one expression before the model is added. The text can be set as a plain character
 * sequence, a string resource with optional format arguments, or a plurals resource with a
 * quantity. Color and resource id are separate nullable values kept apart from that text.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface UnboundBankModelViewModelBuilder {

  UnboundBankModelViewModelBuilder id(long id);

  UnboundBankModelViewModelBuilder id(long id, long id2);

  UnboundBankModelViewModelBuilder id(@Nullable CharSequence id);

  UnboundBankModelViewModelBuilder id(@Nullable CharSequence id, long id2);

  /**
   * Identifies the model by one key plus any number of further keys, for rows whose identity needs
   * several parts.
   */
  UnboundBankModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  UnboundBankModelViewModelBuilder id(@Nullable Number... ids);

  UnboundBankModelViewModelBuilder onBind(
      OnModelBoundListener<UnboundBankModelViewModel_, UnboundBankModelView> onBind);

  UnboundBankModelViewModelBuilder onUnbind(
      OnModelUnboundListener<UnboundBankModelViewModel_, UnboundBankModelView> onUnbind);

  UnboundBankModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UnboundBankModelViewModel_, UnboundBankModelView> onVisibilityChanged);

  UnboundBankModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UnboundBankModelViewModel_, UnboundBankModelView> onVisibilityStateChanged);

  UnboundBankModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  UnboundBankModelViewModelBuilder text(@StringRes int textRes);

  /**
   * The resource is formatted with these arguments when the text is finally resolved against a
   * context.
   */
  UnboundBankModelViewModelBuilder text(@StringRes int textRes, Object... formatArgs);

  UnboundBankModelViewModelBuilder text(@Nullable CharSequence text);

  /**
   * Takes a boxed color resource id so that null can mean no color is set.
   */
  UnboundBankModelViewModelBuilder textColor(@ColorRes @org.jetbrains.annotations.Nullable Integer textColor);

  /**
   * Picks the plural form of the resource for the given quantity, then applies the format
   * arguments.
   */
  UnboundBankModelViewModelBuilder textQuantityRes(@PluralsRes int quantityRes, int quantity,
      Object... formatArgs);

  /**
   * Sets a nullable string resource id that is stored and passed to the view separately from the
   * text setters above.
   */
  UnboundBankModelViewModelBuilder textResId(@StringRes @org.jetbrains.annotations.Nullable Integer textResId);
}
