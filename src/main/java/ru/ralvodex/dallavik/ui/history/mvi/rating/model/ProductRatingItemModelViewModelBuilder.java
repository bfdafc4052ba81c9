/*
 * Declares the chainable setters that configure one product rating row before it is added to a
 * list controller. Every method returns the builder, so calls can be strung together in any order.
 * ProductRatingItemModelViewModel_ implements it: it stores each value and pushes it onto a
 * ProductRatingItemModelView when bound. Only the evaluation button text and the rating text are
 * required.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.model;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface ProductRatingItemModelViewModelBuilder {
    /**
     * The six id overloads each pass straight to the base model's id. Use the same form and values
     * for the same row each time the list is rebuilt, so the row keeps one identity.
     */
    ProductRatingItemModelViewModelBuilder id(long id);

    ProductRatingItemModelViewModelBuilder id(long id1, long id2);

    ProductRatingItemModelViewModelBuilder id(@Nullable CharSequence key);

    ProductRatingItemModelViewModelBuilder id(@Nullable CharSequence key1,
            long id2);

    ProductRatingItemModelViewModelBuilder id(@Nullable CharSequence key,
            @Nullable CharSequence... otherKeys);

    ProductRatingItemModelViewModelBuilder id(@Nullable Number... ids);

    /**
     * Null is accepted and stored as is. The implementation compares it with equals when deciding
     * whether the view must be updated.
     */
    ProductRatingItemModelViewModelBuilder productCount(@org.jetbrains.annotations.Nullable Integer productCount);

    ProductRatingItemModelViewModelBuilder evaluationButtonIsVisible(boolean evaluationButtonIsVisible);

    ProductRatingItemModelViewModelBuilder productRatingViewIsVisible(boolean productRatingViewIsVisible);

    /**
     * Must receive a non-null value before the row is added. The implementation throws
     * IllegalArgumentException on null and IllegalStateException in addTo if it was never set.
     * ratingProductViewText follows the same rule.
     */
    ProductRatingItemModelViewModelBuilder evaluationButtonText(
            @NotNull CharSequence evaluationButtonText);

    ProductRatingItemModelViewModelBuilder ratingProductViewText(
            @NotNull CharSequence ratingProductViewText);

    ProductRatingItemModelViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ProductRatingItemModelViewModelBuilder onBind(
            OnModelBoundListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onModelBoundListener);

    ProductRatingItemModelViewModelBuilder onUnbind(
            OnModelUnboundListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onModelUnboundListener);

    ProductRatingItemModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onVisibilityStateChanged);

    ProductRatingItemModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> onVisibilityChanged);

    /**
     * The title can be given four ways: a plural resource with a quantity, plain text, a string
     * resource, or a formatted string resource. All four write one stored value, so the last call
     * wins, and the date setters below work the same way.
     */
    ProductRatingItemModelViewModelBuilder titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    ProductRatingItemModelViewModelBuilder title(@Nullable CharSequence text);

    ProductRatingItemModelViewModelBuilder title(@StringRes int titleRes);

    ProductRatingItemModelViewModelBuilder title(@StringRes int titleRes, Object... formatArgs);

    ProductRatingItemModelViewModelBuilder dateQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

    ProductRatingItemModelViewModelBuilder date(@Nullable CharSequence text);

    ProductRatingItemModelViewModelBuilder date(@StringRes int dateRes);

    ProductRatingItemModelViewModelBuilder date(@StringRes int dateRes, Object... formatArgs);

    /**
     * Each listener comes in two forms. The model-aware form is wrapped so the callback also gets
     * the model and view, while the plain form is stored unchanged; null clears either one.
     */
    ProductRatingItemModelViewModelBuilder evaluationButtonClickListener(
            @org.jetbrains.annotations.Nullable OnModelClickListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> listener
    );

    ProductRatingItemModelViewModelBuilder evaluationButtonClickListener(
            @org.jetbrains.annotations.Nullable View.OnClickListener listener
    );

    ProductRatingItemModelViewModelBuilder itemClickListener(
            @org.jetbrains.annotations.Nullable OnModelClickListener<ProductRatingItemModelViewModel_, ProductRatingItemModelView> listener
    );

    ProductRatingItemModelViewModelBuilder itemClickListener(
            @org.jetbrains.annotations.Nullable View.OnClickListener listener
    );
}
