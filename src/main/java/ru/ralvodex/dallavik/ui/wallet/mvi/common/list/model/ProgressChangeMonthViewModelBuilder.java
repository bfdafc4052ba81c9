/*
 * Declares the chained configuration calls for a list model of a ProgressChangeMonthView:
 * identity, span size, title text, a forward flag, click handling, and lifecycle and visibility
 * listeners. Every method returns the builder type, so calls can be strung together.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate Epoxy Models from {@link ProgressChangeMonthView}.
 *
 */
public interface ProgressChangeMonthViewModelBuilder {

    /**
     * The id overloads offer several ways to form a model identity, from char sequences, longs or
     * numbers.
     */
    ProgressChangeMonthViewModelBuilder id(@Nullable CharSequence key);

    ProgressChangeMonthViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    ProgressChangeMonthViewModelBuilder id(@Nullable CharSequence key, long id);

    ProgressChangeMonthViewModelBuilder id(long id);

    ProgressChangeMonthViewModelBuilder id(long id1, long id2);

    ProgressChangeMonthViewModelBuilder id(@Nullable Number... ids);

    ProgressChangeMonthViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The title is marked not-null, unlike the nullable click listeners.
     */
    ProgressChangeMonthViewModelBuilder title(@NotNull String title);

    ProgressChangeMonthViewModelBuilder forward(boolean forward);

    /**
     * Click handling comes in two forms: one listener receives the model and the view, the other
     * is a plain Android View.OnClickListener. Both accept null.
     */
    ProgressChangeMonthViewModelBuilder clickListener(@Nullable OnModelClickListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> clickListener);

    ProgressChangeMonthViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Lifecycle and visibility listeners are typed to ProgressChangeMonthViewModel_ and
     * ProgressChangeMonthView, so callbacks receive the concrete model and view types.
     */
    ProgressChangeMonthViewModelBuilder onBind(OnModelBoundListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> onModelBoundListener);

    ProgressChangeMonthViewModelBuilder onUnbind(OnModelUnboundListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> onModelUnboundListener);

    ProgressChangeMonthViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> onModelVisibilityStateChangedListener);

    ProgressChangeMonthViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ProgressChangeMonthViewModel_, ProgressChangeMonthView> onModelVisibilityChangedListener);
}
