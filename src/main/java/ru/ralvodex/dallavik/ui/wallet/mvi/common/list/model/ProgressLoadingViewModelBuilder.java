/*
 * Declares the chained setters for a loading row model, which carries no data of its own: only id
 * overloads, span size and lifecycle callbacks. Each method returns the builder, and
 * ProgressLoadingViewModel_ implements them by returning itself.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A [ProgressLoadingViewModelBuilder] by Epoxy
 */
public interface ProgressLoadingViewModelBuilder {
    ProgressLoadingViewModelBuilder id(long id);

    /**
     * Null is permitted for the id values, as the annotation states.
     */
    ProgressLoadingViewModelBuilder id(@Nullable Number... ids);

    ProgressLoadingViewModelBuilder id(long id1, long id2);

    ProgressLoadingViewModelBuilder id(@Nullable CharSequence key);

    ProgressLoadingViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    ProgressLoadingViewModelBuilder id(@Nullable CharSequence key1, long id1);

    ProgressLoadingViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Lifecycle callbacks receive the model and its ProgressLoadingView; passing null removes one.
     */
    ProgressLoadingViewModelBuilder onBind(
            OnModelBoundListener<ProgressLoadingViewModel_, ProgressLoadingView> listener);

    ProgressLoadingViewModelBuilder onUnbind(
            OnModelUnboundListener<ProgressLoadingViewModel_, ProgressLoadingView> listener);

    ProgressLoadingViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProgressLoadingViewModel_, ProgressLoadingView> listener);

    ProgressLoadingViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ProgressLoadingViewModel_, ProgressLoadingView> listener);
}
