/*
 * Declares the chained setters for one empty-state list item: its identity, an image resource, a
 * title and a description, a span override and four lifecycle listeners. The title and the
 * description can each be given as text, as a string resource with optional format arguments, or
 * as a plurals resource with a quantity. Every method returns the builder, so calls can be
 * chained, and SalesEmptyModelViewModel_ implements all of them.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SalesEmptyModelViewModelBuilder {

    /**
     * The id overloads take one or more longs, keys or numbers as the item's identity, which the
     * list uses to match items across updates.
     */
    SalesEmptyModelViewModelBuilder id(long id);

    SalesEmptyModelViewModelBuilder id(long id1, long id2);

    SalesEmptyModelViewModelBuilder id(@Nullable CharSequence key);

    SalesEmptyModelViewModelBuilder id(@Nullable CharSequence key, long id1);

    SalesEmptyModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    SalesEmptyModelViewModelBuilder id(@Nullable Number... ids);

    SalesEmptyModelViewModelBuilder image(@DrawableRes int image);

    /**
     * All titleText overloads write the same stored title in the implementation, so the last call
     * made wins.
     */
    SalesEmptyModelViewModelBuilder titleText(@Nullable CharSequence titleText);

    SalesEmptyModelViewModelBuilder titleText(@StringRes int titleTextStringRes);

    SalesEmptyModelViewModelBuilder titleText(@StringRes int titleTextStringRes, Object... titleTextFormatArgs);

    /**
     * The quantity selects the plural form, and the format arguments fill that form's
     * placeholders.
     */
    SalesEmptyModelViewModelBuilder titleTextQuantityRes(@PluralsRes int titleTextPluralRes, int titleTextQuantity, Object... titleTextFormatArgs);

    SalesEmptyModelViewModelBuilder descriptionText(@Nullable CharSequence descriptionText);

    SalesEmptyModelViewModelBuilder descriptionText(@StringRes int descriptionTextStringRes);

    SalesEmptyModelViewModelBuilder descriptionText(@StringRes int descriptionTextStringRes, Object... descriptionTextFormatArgs);

    SalesEmptyModelViewModelBuilder descriptionTextQuantityRes(@PluralsRes int descriptionTextPluralRes, int descriptionTextQuantity, Object... descriptionTextFormatArgs);

    SalesEmptyModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Each listener receives both the model and its view, and may be null or left unset.
     */
    SalesEmptyModelViewModelBuilder onBind(OnModelBoundListener<SalesEmptyModelViewModel_, SalesEmptyModelView> listener);

    SalesEmptyModelViewModelBuilder onUnbind(OnModelUnboundListener<SalesEmptyModelViewModel_, SalesEmptyModelView> listener);

    SalesEmptyModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SalesEmptyModelViewModel_, SalesEmptyModelView> listener);

    SalesEmptyModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SalesEmptyModelViewModel_, SalesEmptyModelView> listener);

}
