package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to be implemented by {@link CardLoadingViewModel_}.
 */
public interface CardLoadingViewModelBuilder {

    /**
     * Set the value for id
     */
    CardLoadingViewModelBuilder id(long id);

    /**
     * Set the value for id
     */
    CardLoadingViewModelBuilder id(long id1, long id2);

    /**
     * Set the value for id.
     */
    CardLoadingViewModelBuilder id(@Nullable CharSequence key);

    /**
     * Set the value for id.
     */
    CardLoadingViewModelBuilder id(
            @Nullable CharSequence key, long id);

    /**
     * Set the value for id.
     */
    CardLoadingViewModelBuilder id(
            @Nullable CharSequence key,
            @Nullable CharSequence... otherKeys);

    /**
     * Set the value for id.
     */
    CardLoadingViewModelBuilder id(@Nullable Number... ids);

    /**
     * Add a modifier to override spanSize in the model.
     */
    CardLoadingViewModelBuilder spanSizeOverride(@Nullable
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Register a listener to be called when this model is bound to a view.
     */
    CardLoadingViewModelBuilder onBind(
            OnModelBoundListener<CardLoadingViewModel_, CardLoadingView> listener);

    /**
     * Register a listener to be called when this model is unbound.
     */
    CardLoadingViewModelBuilder onUnbind(
            OnModelUnboundListener<CardLoadingViewModel_, CardLoadingView> listener);

    /**
     * Register a listener to be called when the visible part of this model's view changes.
     */
    CardLoadingViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CardLoadingViewModel_, CardLoadingView> listener);

    /**
     * Register a listener to be called when the visibility state of this model's view changes.
     */
    CardLoadingViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CardLoadingViewModel_, CardLoadingView> listener);
}
