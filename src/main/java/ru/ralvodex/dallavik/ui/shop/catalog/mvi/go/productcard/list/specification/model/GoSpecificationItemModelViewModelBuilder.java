/*
 * Declares the chained setters for a specification row that shows a title and a content string;
 * GoSpecificationItemModelViewModel_ implements it. Each method sets one value (an id, the span
 * override, one of the two strings or a lifecycle listener) and returns the builder, so setup
 * reads as a single chain. Title and content must both be given before the row is added.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.specification.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface GoSpecificationItemModelViewModelBuilder {

    GoSpecificationItemModelViewModelBuilder id(long id);

    GoSpecificationItemModelViewModelBuilder id(long id1, long id2);

    GoSpecificationItemModelViewModelBuilder id(@Nullable CharSequence key);

    GoSpecificationItemModelViewModelBuilder id(@Nullable CharSequence key1, long id2);

    GoSpecificationItemModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    GoSpecificationItemModelViewModelBuilder id(@Nullable Number... ids);

    GoSpecificationItemModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Title and content are both required. The implementation rejects null for either and records
     * each call in its own flag bit.
     */
    GoSpecificationItemModelViewModelBuilder title(@NotNull String title);

    GoSpecificationItemModelViewModelBuilder content(@NotNull String content);

    /**
     * Listeners are typed with the concrete model and GoSpecificationItemModelView, so callbacks
     * need no casts.
     */
    GoSpecificationItemModelViewModelBuilder onBind(OnModelBoundListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> listener);

    GoSpecificationItemModelViewModelBuilder onUnbind(
            OnModelUnboundListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> listener);

    GoSpecificationItemModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> listener);

    GoSpecificationItemModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GoSpecificationItemModelViewModel_, GoSpecificationItemModelView> listener);
}
