/*
 * Declares the chainable setters that configure the catalog error row model: an identity through
 * several id overloads, bind, unbind and visibility callbacks, a retry click handler and a span
 * size override. Every method returns the builder, so calls can be chained, and
 * GoCatalogErrorViewModel_ implements it by returning itself.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface GoCatalogErrorViewModelBuilder {
    GoCatalogErrorViewModelBuilder id(long id);

    GoCatalogErrorViewModelBuilder id(long id1, long id2);

    GoCatalogErrorViewModelBuilder id(@Nullable CharSequence key);

    GoCatalogErrorViewModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * The varargs key overload builds the id from a first key plus any number of further keys, so
     * a combination of several strings can identify one row.
     */
    GoCatalogErrorViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    GoCatalogErrorViewModelBuilder id(@Nullable Number... ids);

    GoCatalogErrorViewModelBuilder onBind(OnModelBoundListener<GoCatalogErrorViewModel_, GoCatalogErrorView> listener);

    GoCatalogErrorViewModelBuilder onUnbind(OnModelUnboundListener<GoCatalogErrorViewModel_, GoCatalogErrorView> listener);

    GoCatalogErrorViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoCatalogErrorViewModel_, GoCatalogErrorView> listener);

    GoCatalogErrorViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoCatalogErrorViewModel_, GoCatalogErrorView> listener);

    /**
     * Takes a plain view click handler; null removes any handler set earlier.
     */
    GoCatalogErrorViewModelBuilder retryButtonClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener retryClickListener);

    /**
     * Takes a handler that also receives the model and view; the implementation wraps it so that
     * both overloads end up in the same stored click listener.
     */
    GoCatalogErrorViewModelBuilder retryButtonClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<GoCatalogErrorViewModel_, GoCatalogErrorView> retryClickListener);

    GoCatalogErrorViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
