/*
 * Declares the chainable setter contract for a search category tag item. The item has an optional
 * image string, a required name and an optional KeyedClickListener. The contract also covers Epoxy
 * ids, span size and lifecycle listeners. Every method returns the builder so calls can be
 * chained, and SearchCategoryTagModelViewModel_ is the implementation named in its Javadoc.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

/**
 * @see SearchCategoryTagModelViewModel_
 */
public interface SearchCategoryTagModelViewModelBuilder {

    /**
     * As with the divider builder, these overloads set the identity Epoxy uses to match models
     * across rebuilds.
     */
    SearchCategoryTagModelViewModelBuilder id(long id);

    SearchCategoryTagModelViewModelBuilder id(long id1, long id2);

    SearchCategoryTagModelViewModelBuilder id(@Nullable CharSequence key);

    SearchCategoryTagModelViewModelBuilder id(@Nullable CharSequence key, long id1);

    SearchCategoryTagModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keyId);

    SearchCategoryTagModelViewModelBuilder id(@Nullable Number... ids);

    /**
     * The androidx Nullable marks id and span arguments, while the JetBrains annotations mark the
     * item's own values. image and keyedListener accept null; name does not.
     */
    SearchCategoryTagModelViewModelBuilder image(@org.jetbrains.annotations.Nullable String image);

    SearchCategoryTagModelViewModelBuilder keyedListener(
            @org.jetbrains.annotations.Nullable KeyedClickListener keyedListener);

    SearchCategoryTagModelViewModelBuilder name(@NotNull String name);

    SearchCategoryTagModelViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Listener types name the concrete model and view, so callbacks need no casts.
     */
    SearchCategoryTagModelViewModelBuilder onBind(
            OnModelBoundListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> listener);

    SearchCategoryTagModelViewModelBuilder onUnbind(
            OnModelUnboundListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> listener);

    SearchCategoryTagModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> listener);

    SearchCategoryTagModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SearchCategoryTagModelViewModel_, SearchCategoryTagModelView> listener);
}
