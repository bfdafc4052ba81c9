/*
 * Declares the chainable setters that list-building code uses to configure a
 * CategoryModelViewModel_ row: id overloads, lifecycle and visibility listeners, the selected
 * Filter and category name, and the optional click callbacks. Every method returns the builder so
 * calls can be chained, and the implementing model decides which values are required and rejects
 * null for them.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.sale.Filter;

/**
 * Builder interface for {@link CategoryModelViewModel_}.
 */
public interface CategoryModelViewModelBuilder {
    CategoryModelViewModelBuilder id(long id);

    CategoryModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    CategoryModelViewModelBuilder id(long id1, long id2);

    CategoryModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    CategoryModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys);

    CategoryModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    CategoryModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CategoryModelViewModel_, CategoryModelView> listener);

    CategoryModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CategoryModelViewModel_, CategoryModelView> listener);

    /**
     * @param listener Called when the view is bound by epoxy.
     */
    CategoryModelViewModelBuilder onBind(OnModelBoundListener<CategoryModelViewModel_, CategoryModelView> listener);

    /**
     * @param listener Called when the view is unbound by epoxy.
     */
    CategoryModelViewModelBuilder onUnbind(OnModelUnboundListener<CategoryModelViewModel_, CategoryModelView> listener);

    /**
     * filterSelected and categoryName must both be set before the model is added, and the model
     * rejects null for either.
     */
    CategoryModelViewModelBuilder filterSelected(@NotNull Filter filter);

    CategoryModelViewModelBuilder categoryName(@NotNull CharSequence categoryName);

    /**
     * Both overloads write one field; the OnModelClickListener form is wrapped into a
     * View.OnClickListener, so whichever overload is called last wins.
     */
    CategoryModelViewModelBuilder categoriesClickListener(@Nullable View.OnClickListener categoriesClickListener);

    CategoryModelViewModelBuilder categoriesClickListener(@Nullable OnModelClickListener<CategoryModelViewModel_, CategoryModelView> categoriesClickListener);

    /**
     * Receives a Filter when called; equality compares it only by presence.
     */
    CategoryModelViewModelBuilder filterClickListener(@Nullable Function1<? super Filter, Unit> filterClickListener);

    CategoryModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
