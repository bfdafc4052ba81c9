/*
 * Declares the chained setters a caller uses to configure an InputTextModelViewModel_ list row,
 * each returning the builder so that calls can be strung together. It covers the input's value
 * fields (focus, error, enabled state, optional maximum length, hint, input type and suggestions),
 * its text in literal, string-resource or plural form, focus and text callbacks, ids, Epoxy
 * lifecycle listeners and grid span sizing. Unlike the masked input's model, it has no mask, and
 * it takes focus changes as a function of a String and a Boolean.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadScreen;
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion;

public interface InputTextModelViewModelBuilder {

    InputTextModelViewModelBuilder focused(@Nullable Boolean focused);

    InputTextModelViewModelBuilder error(@Nullable String error);

    InputTextModelViewModelBuilder inputEnabled(boolean inputEnabled);

    /**
     * Marked Nullable, unlike hintText and inputType, which are marked NotNull.
     */
    InputTextModelViewModelBuilder maxLength(@Nullable Integer maxLength);

    InputTextModelViewModelBuilder hintText(@NotNull String hintText);

    /**
     * Takes the InputType nested in UpReadScreen.Field, not an Android input-type constant.
     */
    InputTextModelViewModelBuilder inputType(@NotNull UpReadScreen.Field.InputType inputType);

    InputTextModelViewModelBuilder hasSuggestions(@Nullable Boolean hasSuggestions);

    /**
     * Expects a Pair of the suggestion list and a callback that receives one Suggestion; here the
     * parameter is named routes.
     */
    InputTextModelViewModelBuilder suggestions(
            @Nullable Pair<? extends List<Suggestion>, ? extends Function1<? super Suggestion, Unit>> routes
    );

    /**
     * The text overloads accept a literal, a string resource with optional format arguments, or a
     * plural resource with a quantity.
     */
    InputTextModelViewModelBuilder text(@StringRes int textRes);

    InputTextModelViewModelBuilder text(@StringRes int textRes, Object... formatArgs);

    InputTextModelViewModelBuilder text(CharSequence text);

    InputTextModelViewModelBuilder textQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    /**
     * Takes a two-argument function of a String and a Boolean instead of a
     * View.OnFocusChangeListener.
     */
    InputTextModelViewModelBuilder focusChangeListener(@Nullable Function2<? super String, ? super Boolean, Unit> focusChangeListener);

    InputTextModelViewModelBuilder textChangedListener(@Nullable Function1<? super String, Unit> textChangedListener);

    InputTextModelViewModelBuilder id(long id);

    InputTextModelViewModelBuilder id(long id1, long id2);

    InputTextModelViewModelBuilder id(CharSequence key);

    InputTextModelViewModelBuilder id(CharSequence key1, CharSequence... key2);

    InputTextModelViewModelBuilder id(CharSequence key1, long key2);

    InputTextModelViewModelBuilder id(Number... ids);

    /**
     * The lifecycle listeners are typed to InputTextModelViewModel_ and InputTextModelView, so
     * they receive that model and that view.
     */
    InputTextModelViewModelBuilder onBind(
            OnModelBoundListener<InputTextModelViewModel_, InputTextModelView> onModelBoundListener
    );

    InputTextModelViewModelBuilder onUnbind(
            OnModelUnboundListener<InputTextModelViewModel_, InputTextModelView> onModelUnboundListener
    );

    InputTextModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InputTextModelViewModel_, InputTextModelView> onModelVisibilityStateChangedListener
    );

    InputTextModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InputTextModelViewModel_, InputTextModelView> onModelVisibilityChangedListener
    );

    /**
     * Sets a span size callback used when this model is shown in a grid.
     */
    InputTextModelViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
