/*
 * Lists the chainable setters for an InputTextViewModel_: ids, input type, hint resource, initial
 * text, a text callback, item listeners and span size. Each one returns the builder, so calls can
 * be strung together.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface InputTextViewModelBuilder {
  InputTextViewModelBuilder id(long id);

  InputTextViewModelBuilder id(long id1, long id2);

  InputTextViewModelBuilder id(@Nullable CharSequence key);

  InputTextViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  InputTextViewModelBuilder id(@Nullable CharSequence key, long id);

  InputTextViewModelBuilder id(@Nullable Number... ids);

  InputTextViewModelBuilder inputType(int inputType);

  InputTextViewModelBuilder hintRes(@StringRes int hintRes);

  /**
   * The callback receives a String; passing null is allowed.
   */
  InputTextViewModelBuilder textInputListener(
      @org.jetbrains.annotations.Nullable Function1<? super String, Unit> textInputListener);

  InputTextViewModelBuilder initialText(@org.jetbrains.annotations.Nullable CharSequence initialText);

  /**
   * The bound and unbound listeners are typed to InputTextViewModel_ and InputTextView, so they
   * get that model and view directly.
   */
  InputTextViewModelBuilder onBind(
      OnModelBoundListener<InputTextViewModel_, InputTextView> listener);

  InputTextViewModelBuilder onUnbind(
      OnModelUnboundListener<InputTextViewModel_, InputTextView> listener);

  InputTextViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InputTextViewModel_, InputTextView> listener);

  InputTextViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InputTextViewModel_, InputTextView> listener);

  /**
   * Accepts null.
   */
  InputTextViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
