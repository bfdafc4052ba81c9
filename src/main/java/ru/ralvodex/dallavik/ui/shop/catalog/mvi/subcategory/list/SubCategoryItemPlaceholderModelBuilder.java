/*
 * Declares the chained setters for a placeholder row in the sub-category list: id overloads, a
 * layout resource, lifecycle and visibility callbacks typed to
 * SubCategoryItemPlaceholderModel.Holder, and a span-size override. There are no data setters, so
 * a placeholder is configured only by id, layout and callbacks. SubCategoryItemPlaceholderModel_
 * implements the interface and returns itself from each call.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.list;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SubCategoryItemPlaceholderModelBuilder {

    SubCategoryItemPlaceholderModelBuilder id(long id);

    SubCategoryItemPlaceholderModelBuilder id(long id1, long id2);

    SubCategoryItemPlaceholderModelBuilder id(@Nullable CharSequence key);

    SubCategoryItemPlaceholderModelBuilder id(@Nullable CharSequence key, long id);

    SubCategoryItemPlaceholderModelBuilder id(@Nullable CharSequence key,
            @Nullable CharSequence... otherKeys);

    SubCategoryItemPlaceholderModelBuilder id(@Nullable Number... ids);

    /**
     * A layout is accepted here, whereas the item builder has no layout setter because its view is
     * built in code.
     */
    SubCategoryItemPlaceholderModelBuilder layout(@LayoutRes int res);

    /**
     * Callbacks receive the Holder rather than a view, since this row is holder-based.
     */
    SubCategoryItemPlaceholderModelBuilder onBind(
            OnModelBoundListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> listener
    );

    SubCategoryItemPlaceholderModelBuilder onUnbind(
            OnModelUnboundListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> listener
    );

    SubCategoryItemPlaceholderModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> listener
    );

    SubCategoryItemPlaceholderModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SubCategoryItemPlaceholderModel_, SubCategoryItemPlaceholderModel.Holder> listener);

    SubCategoryItemPlaceholderModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
