/*
 * Declares the chainable setters for a switch row model. Each method returns the builder so calls
 * can be strung together, covering ids, span size, checked state, a title as text or as a string
 * resource, a change listener, and bind, unbind and visibility listeners typed to
 * SilentSwitchViewModel_ and SilentSwitchView.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface SilentSwitchViewModelBuilder {

    SilentSwitchViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    SilentSwitchViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

    SilentSwitchViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    SilentSwitchViewModelBuilder id(long id);

    SilentSwitchViewModelBuilder id(long id1, long id2);

    SilentSwitchViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    SilentSwitchViewModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    SilentSwitchViewModelBuilder checked(boolean checked);

    /**
     * Unlike the text title setter on SettingsToggleModelViewModel_, this declaration marks the
     * text as nullable.
     */
    SilentSwitchViewModelBuilder title(@Nullable CharSequence titleText);

    SilentSwitchViewModelBuilder title(@StringRes int titleRes);

    /**
     * Takes a Kotlin function from Boolean to Unit, rather than a CompoundButton listener, and the
     * parameter may be null.
     */
    SilentSwitchViewModelBuilder changeListener(
            @Nullable Function1<? super Boolean, Unit> listener);

    SilentSwitchViewModelBuilder onBind(
            OnModelBoundListener<SilentSwitchViewModel_, SilentSwitchView> listener);

    SilentSwitchViewModelBuilder onUnbind(
            OnModelUnboundListener<SilentSwitchViewModel_, SilentSwitchView> listener);

    SilentSwitchViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SilentSwitchViewModel_, SilentSwitchView> listener);

    SilentSwitchViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SilentSwitchViewModel_, SilentSwitchView> listener);
}
