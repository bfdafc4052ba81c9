/*
 * Declares the chainable setters for a product tile model in the Go catalog: text fields such as
 * name, unit and several price strings, an image string, display flags, a promotion tag, click
 * listeners, Epoxy ids and bind and visibility callbacks. Each setter returns the builder, so a
 * caller sets only the fields it needs and chains the rest.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.catalog.products.PromotionTag;
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener;

public interface GoProductItemModelViewModelBuilder {
    /**
     * Prices are passed as strings, so any formatting happens before the value reaches the
     * builder.
     */
    GoProductItemModelViewModelBuilder buttonPrice(@Nullable String buttonPrice);

    GoProductItemModelViewModelBuilder buttonsVisible(@Nullable Boolean buttonsVisible);

    GoProductItemModelViewModelBuilder discountPrice(@Nullable String discountPrice);

    /**
     * Separate from keyedListener below; the favorite action takes its own KeyedClickListener.
     */
    GoProductItemModelViewModelBuilder favoriteClickListener(@Nullable KeyedClickListener favoriteClickListener);

    GoProductItemModelViewModelBuilder id(long id);

    GoProductItemModelViewModelBuilder id(long id1, long id2);

    GoProductItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    GoProductItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    GoProductItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    GoProductItemModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    GoProductItemModelViewModelBuilder image(@Nullable String image);

    /**
     * incrementEnabled and isDiscount are primitives and so can never be null, unlike the Boolean
     * flags such as buttonsVisible, isFavorite and quantityWidgetVisible.
     */
    GoProductItemModelViewModelBuilder incrementEnabled(boolean incrementEnabled);

    GoProductItemModelViewModelBuilder isDiscount(boolean isDiscount);

    GoProductItemModelViewModelBuilder isFavorite(@Nullable Boolean isFavorite);

    GoProductItemModelViewModelBuilder keyedListener(@Nullable KeyedProductItemListener keyedListener);

    /**
     * name, price and unit are the only parameters marked NotNull; every other text parameter may
     * be null.
     */
    GoProductItemModelViewModelBuilder name(@NotNull String name);

    GoProductItemModelViewModelBuilder onBind(OnModelBoundListener<GoProductItemModelViewModel_, GoProductItemModelView> listener);

    GoProductItemModelViewModelBuilder onUnbind(OnModelUnboundListener<GoProductItemModelViewModel_, GoProductItemModelView> listener);

    GoProductItemModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoProductItemModelViewModel_, GoProductItemModelView> listener);

    GoProductItemModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoProductItemModelViewModel_, GoProductItemModelView> listener);

    GoProductItemModelViewModelBuilder price(@NotNull String price);

    GoProductItemModelViewModelBuilder quantity(@Nullable String quantity);

    GoProductItemModelViewModelBuilder quantityWidgetVisible(@Nullable Boolean quantityWidgetVisible);

    GoProductItemModelViewModelBuilder recommendedPrice(@Nullable String recommendedPrice);

    GoProductItemModelViewModelBuilder regularPrice(@Nullable String regularPrice);

    GoProductItemModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes a PromotionTag, and null is allowed.
     */
    GoProductItemModelViewModelBuilder tag(@Nullable PromotionTag tag);

    GoProductItemModelViewModelBuilder unit(@NotNull String unit);
}
