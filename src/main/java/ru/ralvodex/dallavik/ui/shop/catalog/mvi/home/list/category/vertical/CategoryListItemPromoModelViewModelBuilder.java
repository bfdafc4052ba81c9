/*
 * Declares the chained setter surface for a promo-style category list item model: each method
 * returns the builder so calls can be strung together, and the type arguments tie the listener
 * setters to CategoryListItemPromoModelViewModel_ and CategoryListItemPromoModelView.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.vertical;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface CategoryListItemPromoModelViewModelBuilder {
    /**
     * Name and click listener are marked not-null, while image may be null.
     */
    CategoryListItemPromoModelViewModelBuilder clickListener(@NotNull KeyedClickListener clickListener);

    CategoryListItemPromoModelViewModelBuilder name(@NotNull String name);

    /**
     * Takes a plain int count, so there is no null case.
     */
    CategoryListItemPromoModelViewModelBuilder productCount(int productCount);

    CategoryListItemPromoModelViewModelBuilder image(@org.jetbrains.annotations.Nullable String image);

    /**
     * The id overloads give different ways to form the model's identity: a number, two numbers, a
     * key, a key with a number, several keys, or several numbers.
     */
    CategoryListItemPromoModelViewModelBuilder id(long id);

    CategoryListItemPromoModelViewModelBuilder id(long id1, long id2);

    CategoryListItemPromoModelViewModelBuilder id(@Nullable CharSequence key);

    CategoryListItemPromoModelViewModelBuilder id(@Nullable CharSequence key, long id);

    CategoryListItemPromoModelViewModelBuilder id(@Nullable CharSequence key,
                                                  @Nullable CharSequence... otherKeys);

    CategoryListItemPromoModelViewModelBuilder id(@Nullable Number... ids);

    /**
     * Listener setters attach callbacks for binding, unbinding and visibility; the generic types
     * let each callback receive the concrete model and view.
     */
    CategoryListItemPromoModelViewModelBuilder onBind(OnModelBoundListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> listener);

    CategoryListItemPromoModelViewModelBuilder onUnbind(OnModelUnboundListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> listener);

    CategoryListItemPromoModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> listener);

    CategoryListItemPromoModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> listener);

    /**
     * Accepts a nullable callback for customizing span size.
     */
    CategoryListItemPromoModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
