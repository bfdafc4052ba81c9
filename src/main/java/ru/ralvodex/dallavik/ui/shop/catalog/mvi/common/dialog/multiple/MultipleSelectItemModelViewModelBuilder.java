/*
 * Declares the chainable settings for one checkable text row in an Epoxy list. Every method
 * returns the builder, so one expression can set the row's identity, text, checked state, keyed
 * change listener, bind and visibility callbacks, and span sizing.
 * MultipleSelectItemModelViewModel_ implements this interface and narrows each return type to
 * itself.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.multiple;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener;

public interface MultipleSelectItemModelViewModelBuilder {

    /**
     * These id overloads give the row its stable identity. Epoxy uses that identity to match rows
     * across rebuilds, so each row in one list needs a distinct id.
     */
    MultipleSelectItemModelViewModelBuilder id(long id);
    MultipleSelectItemModelViewModelBuilder id(long id, long otherId);
    MultipleSelectItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);
    MultipleSelectItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long otherId);
    MultipleSelectItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    MultipleSelectItemModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);


    /**
     * The row's label is required. The implementing model throws if it is null and refuses to be
     * added to a controller until it is set.
     */
    MultipleSelectItemModelViewModelBuilder itemText(@NotNull String itemText);


    MultipleSelectItemModelViewModelBuilder checked(boolean checked);


    /**
     * May be null, in which case the row reports no checked changes.
     */
    MultipleSelectItemModelViewModelBuilder checkedChangeListener(@Nullable KeyedCheckedChangeListener checkedChangeListener);

    MultipleSelectItemModelViewModelBuilder onBind(OnModelBoundListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> listener);

    MultipleSelectItemModelViewModelBuilder onUnbind(OnModelUnboundListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> listener);

    MultipleSelectItemModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> listener);

    MultipleSelectItemModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MultipleSelectItemModelViewModel_, MultipleSelectItemModelView> listener);

    MultipleSelectItemModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
