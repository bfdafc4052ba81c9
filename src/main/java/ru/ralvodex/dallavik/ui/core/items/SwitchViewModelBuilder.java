/*
 * Declares the chainable setup for a row backed by a SwitchView. It covers identity, a title given
 * either as text or as a string resource, and the checked state. It also covers two Boolean
 * callbacks, the bind, unbind and visibility listeners, and span size. Every call returns the
 * builder, so a row is configured in one expression.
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

/**
 * Builder interface for {@link SwitchViewModel_}.
 */
public interface SwitchViewModelBuilder {

    SwitchViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    SwitchViewModelBuilder id(long id);

    SwitchViewModelBuilder id(long id1, long id2);

    SwitchViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    SwitchViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id1);

    SwitchViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    /**
     * The two title overloads are alternatives. In SwitchViewModel_, setting one clears the other,
     * so the last title call wins.
     */
    SwitchViewModelBuilder title(@Nullable CharSequence title);

    SwitchViewModelBuilder title(@StringRes int titleRes);

    SwitchViewModelBuilder checked(boolean checked);

    /**
     * changeOverrider receives a Boolean and returns a Boolean, while changeListener receives a
     * Boolean and returns Unit. The model hands both unchanged to the SwitchView when binding.
     */
    SwitchViewModelBuilder changeOverrider(@Nullable Function1<? super Boolean, Boolean> changeOverrider);

    SwitchViewModelBuilder changeListener(@Nullable Function1<? super Boolean, Unit> runnable);

    /**
     * The listener types name SwitchView itself rather than a holder, because this model binds the
     * view directly.
     */
    SwitchViewModelBuilder onBind(
            OnModelBoundListener<SwitchViewModel_, SwitchView> onModelBoundListener);

    SwitchViewModelBuilder onUnbind(
            OnModelUnboundListener<SwitchViewModel_, SwitchView> onModelUnboundListener);

    SwitchViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SwitchViewModel_, SwitchView> onModelVisibilityStateChangedListener);

    SwitchViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SwitchViewModel_, SwitchView> onModelVisibilityChangedListener);

    SwitchViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
