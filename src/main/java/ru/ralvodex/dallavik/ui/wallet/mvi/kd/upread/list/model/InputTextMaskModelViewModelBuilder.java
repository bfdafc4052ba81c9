/*
 * Builder interface for an Epoxy model of InputTextMaskModelView, declaring the chained setters a
 * controller calls to set up a masked text input. It covers ids and lifecycle listeners, the mask,
 * hint, text, error, enabled and focus state, and a list of suggestions. Every method returns the
 * builder itself so calls can be chained, and the listener types are parameterised with
 * InputTextMaskModelViewModel_.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion;

public interface InputTextMaskModelViewModelBuilder {
  /**
   * The six id overloads accept numbers, string keys or a mix of both to form the model's id.
   */
  InputTextMaskModelViewModelBuilder id(@androidx.annotation.Nullable Number... id);

  InputTextMaskModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  InputTextMaskModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... id);

  InputTextMaskModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  InputTextMaskModelViewModelBuilder id(long id);

  InputTextMaskModelViewModelBuilder id(long id1, long id2);

  InputTextMaskModelViewModelBuilder onBind(
      OnModelBoundListener<InputTextMaskModelViewModel_, InputTextMaskModelView> listener);

  InputTextMaskModelViewModelBuilder onUnbind(
      OnModelUnboundListener<InputTextMaskModelViewModel_, InputTextMaskModelView> listener);

  InputTextMaskModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InputTextMaskModelViewModel_, InputTextMaskModelView> listener);

  InputTextMaskModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InputTextMaskModelViewModel_, InputTextMaskModelView> listener);

  InputTextMaskModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  InputTextMaskModelViewModelBuilder mask(@NotNull String mask);

  InputTextMaskModelViewModelBuilder hintText(@NotNull String hint);

  /**
   * Text can be given directly, as a string resource, as a formatted string resource, or as a
   * plural resource chosen by quantity.
   */
  InputTextMaskModelViewModelBuilder text(@androidx.annotation.Nullable CharSequence text);

  InputTextMaskModelViewModelBuilder text(@StringRes int textRes);

  InputTextMaskModelViewModelBuilder text(@StringRes int textRes, Object... formatArgs);

  /**
   * quantity picks the plural form for the current locale and formatArgs fill that form's
   * placeholders.
   */
  InputTextMaskModelViewModelBuilder textQuantityRes(@PluralsRes int textRes, int quantity,
      Object... formatArgs);

  InputTextMaskModelViewModelBuilder error(@Nullable String errorMessage);

  InputTextMaskModelViewModelBuilder inputEnabled(boolean enabled);

  /**
   * Listener setters take Kotlin function types: the text listener receives the new text as a
   * String, the mask listener takes no arguments, and either may be null.
   */
  InputTextMaskModelViewModelBuilder textChangedListener(
      @Nullable Function1<? super String, Unit> changeListener);

  InputTextMaskModelViewModelBuilder maskFilledListener(
      @Nullable Function0<Unit> maskFilledListener);

  InputTextMaskModelViewModelBuilder focusChangeListener(
      @Nullable View.OnFocusChangeListener focusChangeListener);

  /**
   * focused and hasSuggestions take a boxed Boolean, so besides true and false they also accept
   * null.
   */
  InputTextMaskModelViewModelBuilder focused(@Nullable Boolean focus);

  InputTextMaskModelViewModelBuilder hasSuggestions(@Nullable Boolean hasSuggestions);

  /**
   * suggestions pairs a list of Suggestion with a callback that receives one Suggestion, and the
   * whole pair may be null.
   */
  InputTextMaskModelViewModelBuilder suggestions(
      @Nullable Pair<? extends List<Suggestion>, ? extends Function1<? super Suggestion, Unit>> suggestions);
}
