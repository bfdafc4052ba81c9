/*
 * Defines the chainable setters for the sum-row model that feeds ProductRatingDetailsSumModelView:
 * every method returns the builder, so calls can be strung together in one expression.
 * ProductRatingDetailsSumModelViewModel_ implements it and stores each value until the view is
 * bound. The left and right texts each accept four forms: a string resource, a formatted string
 * resource, a plurals resource with a quantity, or a literal CharSequence. The listener setters
 * are typed to the concrete model and view, so callbacks receive both without casting.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details.model;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for setting the attributes of {@link ProductRatingDetailsSumModelViewModel_}.
 */
public interface ProductRatingDetailsSumModelViewModelBuilder {

    /**
     * The id overloads set the identity used to tell this row apart from other models in the same
     * list; two longs, a key with a long, or several keys all combine into one id.
     */
    ProductRatingDetailsSumModelViewModelBuilder id(long id);

    ProductRatingDetailsSumModelViewModelBuilder id(long id1, long id2);

    ProductRatingDetailsSumModelViewModelBuilder id(@Nullable CharSequence key);

    ProductRatingDetailsSumModelViewModelBuilder id(@Nullable CharSequence key, long id);

    ProductRatingDetailsSumModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    ProductRatingDetailsSumModelViewModelBuilder id(@Nullable Number... ids);

    ProductRatingDetailsSumModelViewModelBuilder leftText(@StringRes int id);

    ProductRatingDetailsSumModelViewModelBuilder leftText(@Nullable CharSequence arg);

    /**
     * The format arguments are stored with the resource id and applied only when the text is
     * resolved against a context.
     */
    ProductRatingDetailsSumModelViewModelBuilder leftText(@StringRes int id, Object... formatArgs);

    /**
     * Chooses a plural form of the resource by quantity, then formats it with the given arguments,
     * for example a count of 3 with the count also passed as an argument.
     */
    ProductRatingDetailsSumModelViewModelBuilder leftTextQuantityRes(@PluralsRes int pluralRes, int quantity,
                                                                     Object... formatArgs);

    ProductRatingDetailsSumModelViewModelBuilder onBind(
            OnModelBoundListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> listener);

    ProductRatingDetailsSumModelViewModelBuilder onUnbind(
            OnModelUnboundListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> listener);

    ProductRatingDetailsSumModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> listener);

    ProductRatingDetailsSumModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProductRatingDetailsSumModelViewModel_, ProductRatingDetailsSumModelView> listener);

    ProductRatingDetailsSumModelViewModelBuilder rightText(@StringRes int id);

    ProductRatingDetailsSumModelViewModelBuilder rightText(@Nullable CharSequence arg);

    ProductRatingDetailsSumModelViewModelBuilder rightText(@StringRes int id, Object... formatArgs);

    ProductRatingDetailsSumModelViewModelBuilder rightTextQuantityRes(@PluralsRes int quantityRes, int quantity,
                                                                      Object... formatArgs);

    /**
     * Lets the caller replace the default span size; the implementation otherwise asks for the
     * full span count.
     */
    ProductRatingDetailsSumModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes a dimension resource id, or null; in the implementation the value is passed unchanged
     * to the view's setUpdatePaddingTop on bind.
     */
    ProductRatingDetailsSumModelViewModelBuilder updatePaddingTop(@DimenRes @org.jetbrains.annotations.Nullable Integer updatePaddingTop);
}
