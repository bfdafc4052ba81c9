/*
 * Defines the chainable setters that describe one expandable FAQ list item for the Epoxy library:
 * a header, a description, an optional button, an expanded flag, two click listeners, and Epoxy's
 * id, lifecycle and span settings. Every method returns the builder, so calls can be chained in
 * one expression. ExpandableDescriptionModelViewModel_ implements this contract and returns its
 * own type from each setter. Header and description are marked not-null; every other object
 * argument may be null.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import information.entities.FaqUi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lets callers configure the item model through this interface without depending on the concrete
 * model class.
 */
public interface ExpandableDescriptionModelViewModelBuilder {

    /**
     * Each click listener has two overloads. This one receives the model and view on click; the
     * View.OnClickListener overload receives only the clicked view.
     */
    ExpandableDescriptionModelViewModelBuilder buttonOnClickListener(@Nullable OnModelClickListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> buttonOnClickListener);

    ExpandableDescriptionModelViewModelBuilder buttonOnClickListener(@Nullable View.OnClickListener buttonOnClickListener);

    ExpandableDescriptionModelViewModelBuilder button(@Nullable FaqUi.Button button);

    ExpandableDescriptionModelViewModelBuilder clickListener(@Nullable OnModelClickListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> clickListener);

    ExpandableDescriptionModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    ExpandableDescriptionModelViewModelBuilder description(@NotNull FaqUi.TextField description);

    ExpandableDescriptionModelViewModelBuilder expanded(boolean expanded);

    ExpandableDescriptionModelViewModelBuilder header(@NotNull FaqUi.TextField header);

    /**
     * The id overloads give Epoxy the key it uses to match this item across list updates. Numbers,
     * strings and combinations of them are all accepted.
     */
    ExpandableDescriptionModelViewModelBuilder id(long id);

    ExpandableDescriptionModelViewModelBuilder id(long id1, long id2);

    ExpandableDescriptionModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    ExpandableDescriptionModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    ExpandableDescriptionModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    ExpandableDescriptionModelViewModelBuilder id(@androidx.annotation.Nullable Number... otherIds);

    ExpandableDescriptionModelViewModelBuilder onBind(
            OnModelBoundListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> onModelBoundListener);

    ExpandableDescriptionModelViewModelBuilder onUnbind(
            OnModelUnboundListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> onModelUnboundListener);

    ExpandableDescriptionModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> onModelVisibilityChangedListener);

    ExpandableDescriptionModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ExpandableDescriptionModelViewModel_, ExpandableDescriptionModelView> onModelVisibilityStateChangedListener);

    /**
     * The callback can replace the number of grid columns the item spans.
     */
    ExpandableDescriptionModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
