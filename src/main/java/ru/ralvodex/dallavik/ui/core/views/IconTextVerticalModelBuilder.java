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

/**
 * These are the chained setters for an IconTextVertical row. model() is required; adding a model
 * without it throws.
 */
public interface IconTextVerticalModelBuilder {
    /**
     * Must not be null. Setting it is what satisfies the required check in addTo.
     */
    IconTextVerticalModelBuilder model(@NotNull IconTextVerticalModel iconModel);

    /**
     * null is allowed here. The view is given no click action in that case.
     */
    IconTextVerticalModelBuilder clickListener(@Nullable Function0<Unit> clickListener);

    IconTextVerticalModelBuilder verticalPadding(@DimenRes int verticalPadding);

    /**
     * The id overloads build one id from strings, numbers or both. Equal inputs give the same id.
     */
    IconTextVerticalModelBuilder id(@androidx.annotation.Nullable CharSequence p0);

    IconTextVerticalModelBuilder id(@androidx.annotation.Nullable CharSequence p0, long p1);

    IconTextVerticalModelBuilder id(@androidx.annotation.Nullable CharSequence p0,
            @androidx.annotation.Nullable CharSequence... p1);

    IconTextVerticalModelBuilder id(@androidx.annotation.Nullable Number... p0);

    IconTextVerticalModelBuilder id(long p0);

    IconTextVerticalModelBuilder id(long p0, long p1);

    IconTextVerticalModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    IconTextVerticalModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<IconTextVerticalModel_, IconTextVertical> p0);

    IconTextVerticalModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<IconTextVerticalModel_, IconTextVertical> p0);

    IconTextVerticalModelBuilder onBind(OnModelBoundListener<IconTextVerticalModel_, IconTextVertical> p0);

    IconTextVerticalModelBuilder onUnbind(OnModelUnboundListener<IconTextVerticalModel_, IconTextVertical> p0);
}
