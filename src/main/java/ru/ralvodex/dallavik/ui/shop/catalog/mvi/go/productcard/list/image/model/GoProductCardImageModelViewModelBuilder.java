/*
 * Declares the chainable setup calls for one product-card image list item. These cover identity
 * through the id overloads, the image url, lifecycle and visibility listeners, and a span-size
 * override. Every method returns the builder so calls can be chained, and
 * GoProductCardImageModelViewModel_ implements it.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.image.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Epoxy Model representing a GoProductCardImageModelView.
 */
public interface GoProductCardImageModelViewModelBuilder {
    /**
     * The id overloads are alternative ways to form the item's identity from numbers, text keys or
     * a mix of both. Epoxy uses that identity to match items across list updates.
     */
    GoProductCardImageModelViewModelBuilder id(long id);

    GoProductCardImageModelViewModelBuilder id(long id1, long id2);

    GoProductCardImageModelViewModelBuilder id(@Nullable CharSequence key);

    GoProductCardImageModelViewModelBuilder id(@Nullable CharSequence key, long id2);

    GoProductCardImageModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    GoProductCardImageModelViewModelBuilder id(@Nullable Number... ids);

    /**
     * Setter property
     */
    GoProductCardImageModelViewModelBuilder url(@org.jetbrains.annotations.Nullable String url);

    /**
     * Listener types are parameterised on the concrete model and view, so callbacks receive
     * GoProductCardImageModelViewModel_ and GoProductCardImageModelView without casting.
     */
    GoProductCardImageModelViewModelBuilder onBind(OnModelBoundListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> listener);

    GoProductCardImageModelViewModelBuilder onUnbind(OnModelUnboundListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> listener);

    GoProductCardImageModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> listener);

    GoProductCardImageModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> listener);

    GoProductCardImageModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
