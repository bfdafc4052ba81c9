package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to be implemented by {@link CardModelInfoViewModel_}.
 */
public interface CardModelInfoViewModelBuilder {

    /**
     * Set the value for id
     */
    CardModelInfoViewModelBuilder id(long id);

    /**
     * Set the value for id
     */
    CardModelInfoViewModelBuilder id(long id1, long id2);

    /**
     * Set the value for id.
     */
    CardModelInfoViewModelBuilder id(@Nullable CharSequence key);

    /**
     * Set the value for id.
     */
    CardModelInfoViewModelBuilder id(
            @Nullable CharSequence key, long id);

    /**
     * Set the value for id.
     */
    CardModelInfoViewModelBuilder id(
            @Nullable CharSequence key,
            @Nullable CharSequence... otherKeys);

    /**
     * Set the value for id.
     */
    CardModelInfoViewModelBuilder id(@Nullable Number... ids);

    /**
     * Add a modifier to override spanSize in the model.
     */
    CardModelInfoViewModelBuilder spanSizeOverride(@Nullable
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Register a listener to be called when this model is bound to a view.
     */
    CardModelInfoViewModelBuilder onBind(
            OnModelBoundListener<CardModelInfoViewModel_, CardModelInfoView> listener);

    /**
     * Register a listener to be called when this model is unbound.
     */
    CardModelInfoViewModelBuilder onUnbind(
            OnModelUnboundListener<CardModelInfoViewModel_, CardModelInfoView> listener);

    /**
     * Register a listener to be called when the visible part of this model's view changes.
     */
    CardModelInfoViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CardModelInfoViewModel_, CardModelInfoView> listener);

    /**
     * Register a listener to be called when the visibility state of this model's view changes.
     */
    CardModelInfoViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CardModelInfoViewModel_, CardModelInfoView> listener);
}
