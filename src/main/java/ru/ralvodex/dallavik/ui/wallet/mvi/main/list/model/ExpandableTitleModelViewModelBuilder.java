/*
 * Declares the chainable setters for an expandable title row in an Epoxy list, each returning the
 * builder so a whole row can be described in one chained expression. It covers the row id in
 * several shapes, an expanded flag, a click handler given either as a plain view listener or as a
 * model-aware one, the bind, unbind and visibility callbacks, an optional span override, and the
 * title. The title can be set as raw text, a string resource, a formatted string resource, or a
 * plural resource with a quantity.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface ExpandableTitleModelViewModelBuilder {
    /**
     * Takes a listener that receives only the clicked view.
     */
    ExpandableTitleModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    /**
     * The model-aware form passes the callback both the model and its ExpandableTitleModelView.
     */
    ExpandableTitleModelViewModelBuilder clickListener(@Nullable OnModelClickListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> clickListener);

    /**
     * Sets whether the row is shown in its expanded state.
     */
    ExpandableTitleModelViewModelBuilder expanded(boolean expanded);

    ExpandableTitleModelViewModelBuilder id(long id);

    /**
     * Two longs are combined into a single row id.
     */
    ExpandableTitleModelViewModelBuilder id(long id1, long id2);

    ExpandableTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    ExpandableTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    ExpandableTitleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    /**
     * Accepts any number of numbers, folded into one id.
     */
    ExpandableTitleModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    ExpandableTitleModelViewModelBuilder onBind(OnModelBoundListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> listener);

    ExpandableTitleModelViewModelBuilder onUnbind(OnModelUnboundListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> listener);

    ExpandableTitleModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> listener);

    ExpandableTitleModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ExpandableTitleModelViewModel_, ExpandableTitleModelView> listener);

    /**
     * Lets the caller override how many grid spans the row occupies.
     */
    ExpandableTitleModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ExpandableTitleModelViewModelBuilder title(@StringRes int stringRes);

    /**
     * The resource and formatArgs are kept together so the title can be resolved later.
     */
    ExpandableTitleModelViewModelBuilder title(@StringRes int stringRes, Object... formatArgs);

    ExpandableTitleModelViewModelBuilder title(@androidx.annotation.Nullable CharSequence title);

    /**
     * The quantity selects the plural form, and formatArgs fill that form's placeholders.
     */
    ExpandableTitleModelViewModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);
}
