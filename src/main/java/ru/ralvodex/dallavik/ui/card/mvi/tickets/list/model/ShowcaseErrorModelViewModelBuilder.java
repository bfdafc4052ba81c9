/*
 * Declares the chainable builder for an error list model, where every method returns the builder
 * so calls can be strung together. It has the same bound, unbound and visibility listener hooks
 * and the same title and description attributes as the empty model. It adds a click listener that
 * can be given in two forms. The id overloads let callers identify the model by a key, by numbers,
 * or by a key combined with a number.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShowcaseErrorModelViewModelBuilder {
    ShowcaseErrorModelViewModelBuilder onBind(
            OnModelBoundListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> listener);

    ShowcaseErrorModelViewModelBuilder onUnbind(
            OnModelUnboundListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> listener);

    ShowcaseErrorModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> listener);

    ShowcaseErrorModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> listener);

    ShowcaseErrorModelViewModelBuilder title(@NotNull CharSequence title);

    ShowcaseErrorModelViewModelBuilder description(@NotNull CharSequence description);

    /**
     * This form receives the model and its view when a click happens. Passing null is allowed by
     * the annotation.
     */
    ShowcaseErrorModelViewModelBuilder clickListener(@Nullable OnModelClickListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> clickListener);

    /**
     * Takes a plain Android click listener, which receives only the clicked View.
     */
    ShowcaseErrorModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    /**
     * The id overloads accept a single key, a key plus a number, several keys, several numbers,
     * one number or two numbers.
     */
    ShowcaseErrorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    ShowcaseErrorModelViewModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ShowcaseErrorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    ShowcaseErrorModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... keys2);

    ShowcaseErrorModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    ShowcaseErrorModelViewModelBuilder id(long id);

    ShowcaseErrorModelViewModelBuilder id(long id1, long id2);
}
