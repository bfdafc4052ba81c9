/*
 * Declares the chained-setter contract for a filter row with a title, a text content and an
 * optional clear button. Every call returns the builder, so a controller can configure a whole row
 * in one expression.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FilterTextModelViewModelBuilder {

    /**
     * The id overloads accept a string key, one or two longs, several string keys, a key with a
     * long, or a list of numbers, each identifying the row among its siblings.
     */
    FilterTextModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    FilterTextModelViewModelBuilder id(long id);

    FilterTextModelViewModelBuilder id(long id1, long id2);

    FilterTextModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    FilterTextModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    FilterTextModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * Lets a caller supply a callback that decides this row's span size in a grid.
     */
    FilterTextModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    FilterTextModelViewModelBuilder title(@NotNull String title);

    FilterTextModelViewModelBuilder content(@NotNull String content);

    /**
     * Takes a primitive, so unlike title and content it has no null case.
     */
    FilterTextModelViewModelBuilder clearButtonVisible(boolean clearButtonVisible);

    /**
     * Each click setter has two forms: an OnModelClickListener that also gets the model and
     * position, or a plain View.OnClickListener; both accept null.
     */
    FilterTextModelViewModelBuilder itemClickListener(@Nullable OnModelClickListener<FilterTextModelViewModel_, FilterTextModelView> listener);

    FilterTextModelViewModelBuilder itemClickListener(@Nullable View.OnClickListener listener);

    FilterTextModelViewModelBuilder clearButtonClickListener(@Nullable OnModelClickListener<FilterTextModelViewModel_, FilterTextModelView> listener);

    FilterTextModelViewModelBuilder clearButtonClickListener(@Nullable View.OnClickListener listener);

    /**
     * These hooks are typed to FilterTextModelViewModel_, so their callbacks receive the concrete
     * model and view.
     */
    FilterTextModelViewModelBuilder onBind(OnModelBoundListener<FilterTextModelViewModel_, FilterTextModelView> listener);

    FilterTextModelViewModelBuilder onUnbind(OnModelUnboundListener<FilterTextModelViewModel_, FilterTextModelView> listener);

    FilterTextModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterTextModelViewModel_, FilterTextModelView> listener);

    FilterTextModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FilterTextModelViewModel_, FilterTextModelView> listener);
}
