/*
 * Declares the chainable setters for the transaction-history placeholder model: ids, lifecycle and
 * visibility listeners typed to TransactionsHistoryPlaceholderModel_ and its
 * TransactionsHistoryPlaceholder view, and a span size override. Each method returns the builder,
 * so calls can be chained.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TransactionsHistoryPlaceholderModelBuilder {
    /**
     * The id overloads accept numbers, keys, or a key combined with a number, letting callers give
     * each placeholder a stable identity.
     */
    TransactionsHistoryPlaceholderModelBuilder id(long id);

    TransactionsHistoryPlaceholderModelBuilder id(long id1, long id2);

    TransactionsHistoryPlaceholderModelBuilder id(@Nullable CharSequence key);

    TransactionsHistoryPlaceholderModelBuilder id(@Nullable CharSequence key, long id);

    TransactionsHistoryPlaceholderModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    TransactionsHistoryPlaceholderModelBuilder id(@Nullable Number... ids);

    /**
     * Each listener is typed to the concrete placeholder model and view, so callbacks receive them
     * without casts.
     */
    TransactionsHistoryPlaceholderModelBuilder onBind(
            OnModelBoundListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> listener);

    TransactionsHistoryPlaceholderModelBuilder onUnbind(
            OnModelUnboundListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> listener);

    TransactionsHistoryPlaceholderModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> listener);

    TransactionsHistoryPlaceholderModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> listener);

    /**
     * Lets callers change how many grid spans the placeholder takes up.
     */
    TransactionsHistoryPlaceholderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
