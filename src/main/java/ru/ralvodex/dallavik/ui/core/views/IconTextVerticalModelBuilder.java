/*
 * Declares the chainable setter surface for an Epoxy icon-and-text row. It covers the row's data
 * model, an optional no-argument click callback, a vertical padding dimension resource, the id
 * overloads, span sizing and the lifecycle listeners. IconTextVerticalModel_ implements it, and
 * that class rejects adding a model to a controller until model has been set.
 */
package ru.ralvodex.dallavik.ui.core.views;

import androidx.annotation.DimenRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IconTextVerticalModelBuilder {
    /**
     * Required: IconTextVerticalModel_ throws IllegalArgumentException here on null.
     */
    IconTextVerticalModelBuilder model(@NotNull IconTextVerticalModel iconModel);

    /**
     * A Kotlin no-argument callback; null is allowed and clears the click handling that the view
     * receives on bind.
     */
    IconTextVerticalModelBuilder clickListener(@Nullable Function0<Unit> clickListener);

    /**
     * Takes a dimension resource id, not a pixel value.
     */
    IconTextVerticalModelBuilder verticalPadding(@DimenRes int verticalPadding);

    /**
     * These overloads set the Epoxy model id from strings, numbers or a mix of the two.
     */
    IconTextVerticalModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    IconTextVerticalModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    IconTextVerticalModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    IconTextVerticalModelBuilder id(@androidx.annotation.Nullable Number... ids);

    IconTextVerticalModelBuilder id(long id);

    IconTextVerticalModelBuilder id(long id1, long id2);

    IconTextVerticalModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    IconTextVerticalModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<IconTextVerticalModel_, IconTextVertical> listener);

    IconTextVerticalModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<IconTextVerticalModel_, IconTextVertical> listener);

    IconTextVerticalModelBuilder onBind(OnModelBoundListener<IconTextVerticalModel_, IconTextVertical> listener);

    IconTextVerticalModelBuilder onUnbind(OnModelUnboundListener<IconTextVerticalModel_, IconTextVertical> listener);
}
