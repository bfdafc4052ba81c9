/*
 * Declares the chainable setup calls for the loading row model. Each method returns the builder,
 * so id, listener and span-size calls can be strung together before the model is added to an Epoxy
 * controller. The id overloads turn numbers, keys or a mix of both into the model's identity. The
 * four listener setters attach bound, unbound and visibility callbacks typed to
 * WalletLoadingModelViewModel_ and WalletLoadingModelView.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface WalletLoadingModelViewModelBuilder {
    WalletLoadingModelViewModelBuilder id(long id);

    /**
     * Several numbers given together serve as one id.
     */
    WalletLoadingModelViewModelBuilder id(@Nullable Number... ids);

    WalletLoadingModelViewModelBuilder id(long id, long id2);

    WalletLoadingModelViewModelBuilder id(@Nullable CharSequence key);

    /**
     * A leading key plus any further keys are used together as the id.
     */
    WalletLoadingModelViewModelBuilder id(@Nullable CharSequence key,
            @Nullable CharSequence... keys);

    WalletLoadingModelViewModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * The listener is typed to the concrete model and view, so callbacks get both without casting.
     */
    WalletLoadingModelViewModelBuilder onBind(
            OnModelBoundListener<WalletLoadingModelViewModel_, WalletLoadingModelView> listener);

    WalletLoadingModelViewModelBuilder onUnbind(
            OnModelUnboundListener<WalletLoadingModelViewModel_, WalletLoadingModelView> listener);

    WalletLoadingModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WalletLoadingModelViewModel_, WalletLoadingModelView> listener);

    WalletLoadingModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<WalletLoadingModelViewModel_, WalletLoadingModelView> listener);

    WalletLoadingModelViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
