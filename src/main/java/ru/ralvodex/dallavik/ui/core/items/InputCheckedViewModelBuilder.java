/*
 * Declares the chained setter contract for an editable input field model whose listeners are typed
 * directly to InputCheckedView rather than to a holder. Beyond the id, listener and span-size
 * setters, it takes the field's initial text and a callback that receives the entered String. It
 * also takes an enabled flag, a focus listener, a hint given either as a String or as a string
 * resource, a check text, an int input type and an optional error.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.View;

import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InputCheckedViewModelBuilder {

    /**
     * Any of these id overloads sets the model's identity, which is used to tell models apart
     * across updates.
     */
    InputCheckedViewModelBuilder id(long id);

    InputCheckedViewModelBuilder id(long id1, long id2);

    InputCheckedViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    InputCheckedViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    InputCheckedViewModelBuilder id(
            @androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    InputCheckedViewModelBuilder id(@androidx.annotation.Nullable Number... id);

    InputCheckedViewModelBuilder onBind(
            OnModelBoundListener<InputCheckedViewModel_, InputCheckedView> listener);

    InputCheckedViewModelBuilder onUnbind(
            OnModelUnboundListener<InputCheckedViewModel_, InputCheckedView> listener);

    InputCheckedViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InputCheckedViewModel_, InputCheckedView> listener);

    InputCheckedViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InputCheckedViewModel_, InputCheckedView> listener);

    InputCheckedViewModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * initialText, textInputListener and focusChangeListener all accept null, as their annotations
     * show.
     */
    InputCheckedViewModelBuilder initialText(@Nullable CharSequence initialText);

    InputCheckedViewModelBuilder textInputListener(@Nullable Function1<? super String, Unit> textInputListener);

    InputCheckedViewModelBuilder fieldEnabled(boolean fieldEnabled);

    InputCheckedViewModelBuilder focusChangeListener(@Nullable View.OnFocusChangeListener focusChangeListener);

    InputCheckedViewModelBuilder hint(@NotNull String hint);

    InputCheckedViewModelBuilder checkText(@NotNull String checkText);

    InputCheckedViewModelBuilder inputType(int inputType);

    /**
     * hintRes is the string-resource alternative to the String hint above.
     */
    InputCheckedViewModelBuilder hintRes(@StringRes int hintRes);

    /**
     * error is nullable, while hint and checkText are declared non-null.
     */
    InputCheckedViewModelBuilder error(@Nullable String error);
}
