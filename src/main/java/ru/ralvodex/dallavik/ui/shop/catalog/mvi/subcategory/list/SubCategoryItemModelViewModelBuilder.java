/*
 * Declares the chained setters that configure one sub-category list row: a display name, a product
 * count, a keyed click listener, an id, lifecycle and visibility callbacks, and a span-size
 * override. Every setter returns the builder, so a row can be configured in one expression.
 * SubCategoryItemModelViewModel_ implements the interface and returns itself from each call.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface SubCategoryItemModelViewModelBuilder {
    /**
     * A null listener is accepted, and the implementation hands that null to the view when it
     * binds.
     */
    SubCategoryItemModelViewModelBuilder clickItemListener(@Nullable KeyedClickListener clickListener);

    SubCategoryItemModelViewModelBuilder id(long id);

    SubCategoryItemModelViewModelBuilder id(long id1, long id2);

    SubCategoryItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    SubCategoryItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    /**
     * The first key and the remaining keys are combined into a single model id by EpoxyModel's id.
     */
    SubCategoryItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    SubCategoryItemModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * This value is required. The implementation throws IllegalArgumentException on null, and
     * addTo throws until this setter has been called.
     */
    SubCategoryItemModelViewModelBuilder name(@NotNull String name);

    SubCategoryItemModelViewModelBuilder onBind(OnModelBoundListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> listener);

    SubCategoryItemModelViewModelBuilder onUnbind(OnModelUnboundListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> listener);

    SubCategoryItemModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> listener);

    SubCategoryItemModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SubCategoryItemModelViewModel_, SubCategoryItemModelView> listener);

    /**
     * The count stays 0 when this setter is never called.
     */
    SubCategoryItemModelViewModelBuilder productCount(int productCount);

    SubCategoryItemModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
