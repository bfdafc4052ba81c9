/*
 * Declares the chained setters for an error-backdrop list item; each one sets a single attribute
 * or listener and returns the builder, so calls can be strung together before the item goes to an
 * Epoxy controller. ErrorBackdropViewModel_ implements it and narrows every return type to itself.
 * Each text attribute has four setters: a literal CharSequence, a string resource, a formatted
 * string resource, and a plurals resource with a quantity.
 */
package ru.ralvodex.dallavik.ui.core.common;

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
 * Builder class for {@link ErrorBackdropViewModel_}.
 */
public interface ErrorBackdropViewModelBuilder {

  /**
   * The id overloads all feed Epoxy's model identity, which the controller uses to match a model
   * with the one it replaces when diffing. Models added in one build must not share an id.
   */
  ErrorBackdropViewModelBuilder id(long id);

  ErrorBackdropViewModelBuilder id(long id1, long id2);

  ErrorBackdropViewModelBuilder id(@Nullable CharSequence key);

  ErrorBackdropViewModelBuilder id(@Nullable CharSequence key, long id);

  ErrorBackdropViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ErrorBackdropViewModelBuilder id(@Nullable Number... ids);

  ErrorBackdropViewModelBuilder message(@StringRes int message);

  ErrorBackdropViewModelBuilder message(@StringRes int message, Object... messageFormatArgs);

  ErrorBackdropViewModelBuilder message(@Nullable CharSequence message);

  /**
   * The quantity picks the plural form and the format args fill its placeholders; for example,
   * quantity 3 with args (3) against a form such as "%d errors" gives "3 errors".
   */
  ErrorBackdropViewModelBuilder messageQuantityRes(@PluralsRes int message, int quantity,
      Object... messageFormatArgs);

  ErrorBackdropViewModelBuilder onBind(
      OnModelBoundListener<ErrorBackdropViewModel_, ErrorBackdropView> onModelBoundListener);

  ErrorBackdropViewModelBuilder onUnbind(
      OnModelUnboundListener<ErrorBackdropViewModel_, ErrorBackdropView> onModelUnboundListener);

  ErrorBackdropViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ErrorBackdropViewModel_, ErrorBackdropView> onModelVisibilityChangedListener);

  ErrorBackdropViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ErrorBackdropViewModel_, ErrorBackdropView> onModelVisibilityStateChangedListener);

  /**
   * Plain view listener form; the overload below takes a listener that also receives the model and
   * its view, and both are stored as a single View.OnClickListener.
   */
  ErrorBackdropViewModelBuilder refreshButtonClickListener(
      @org.jetbrains.annotations.Nullable View.OnClickListener refreshButtonClickListener);

  ErrorBackdropViewModelBuilder refreshButtonClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<ErrorBackdropViewModel_, ErrorBackdropView> refreshButtonClickListener);

  /**
   * Epoxy consults a callback set here in place of the model's own getSpanSize.
   */
  ErrorBackdropViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ErrorBackdropViewModelBuilder title(@StringRes int title);

  ErrorBackdropViewModelBuilder title(@StringRes int title, Object... titleFormatArgs);

  ErrorBackdropViewModelBuilder title(@Nullable CharSequence title);

  ErrorBackdropViewModelBuilder titleQuantityRes(@PluralsRes int title, int quantity,
      Object... titleFormatArgs);
}
