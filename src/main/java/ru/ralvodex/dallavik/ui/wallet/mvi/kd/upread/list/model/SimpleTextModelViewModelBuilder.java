/*
 * Declares the chainable setters for a text row model of type SimpleTextModelViewModel_, whose
 * view is SimpleTextModelView, so that callers can configure it through this interface. Every
 * method returns the builder, so calls can be strung together.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SimpleTextModelViewModelBuilder {

  /**
   * The four listener setters take callbacks that receive the model together with its view.
   */
  SimpleTextModelViewModelBuilder onBind(
      OnModelBoundListener<SimpleTextModelViewModel_, SimpleTextModelView> listener);

  SimpleTextModelViewModelBuilder onUnbind(
      OnModelUnboundListener<SimpleTextModelViewModel_, SimpleTextModelView> listener);

  SimpleTextModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimpleTextModelViewModel_, SimpleTextModelView> listener);

  SimpleTextModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SimpleTextModelViewModel_, SimpleTextModelView> listener);

  /**
   * There are three content overloads: a CharSequence, a String, or a string resource id.
   */
  SimpleTextModelViewModelBuilder content(@NotNull CharSequence content);

  SimpleTextModelViewModelBuilder content(@NotNull String content);

  SimpleTextModelViewModelBuilder content(@StringRes int resourceId);

  /**
   * Takes a style resource that is used as the text appearance.
   */
  SimpleTextModelViewModelBuilder appearance(@StyleRes int textAppearanceRef);

  /**
   * A click listener can be given either in the Epoxy form, which also receives the model and
   * view, or as a plain View.OnClickListener.
   */
  SimpleTextModelViewModelBuilder clickListener(@Nullable OnModelClickListener<SimpleTextModelViewModel_, SimpleTextModelView> clickListener);

  SimpleTextModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  SimpleTextModelViewModelBuilder touchListener(@Nullable View.OnTouchListener touchListener);

  /**
   * The padding values are dimension resource ids, boxed so that null can be passed.
   */
  SimpleTextModelViewModelBuilder topPaddingRes(@DimenRes @Nullable Integer topPaddingRes);

  SimpleTextModelViewModelBuilder bottomPaddingRes(@DimenRes @Nullable Integer bottomPaddingRes);

  SimpleTextModelViewModelBuilder leftPaddingRes(@DimenRes @Nullable Integer leftPaddingRes);

  SimpleTextModelViewModelBuilder rightPaddingRes(@DimenRes @Nullable Integer rightPaddingRes);

  SimpleTextModelViewModelBuilder isSingleLine(boolean isSingleLine);

  /**
   * Line height is also a nullable dimension resource id.
   */
  SimpleTextModelViewModelBuilder lineHeightRes(@DimenRes @Nullable Integer lineHeightRes);

  /**
   * These id overloads mirror the base model's id methods, keyed by numbers, strings or a mix of
   * the two.
   */
  SimpleTextModelViewModelBuilder id(long id);

  SimpleTextModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  SimpleTextModelViewModelBuilder id(@androidx.annotation.Nullable Number... keys);

  SimpleTextModelViewModelBuilder id(long key1, long key2);

  SimpleTextModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  SimpleTextModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long key2);

  /**
   * Lets the caller override the span size the row takes in a grid.
   */
  SimpleTextModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
