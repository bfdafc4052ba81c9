/*
 * Declares the fluent builder for the unavailable-item model. It covers id overloads, four
 * lifecycle listeners typed with the item view itself, and the display and interaction properties.
 * Each method returns the builder so calls can be chained in any order.
 */
package go.shoppingcart.list.itemview;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.SwipeMenuVisible;

/**
 * Builder for {@link GoUnavailableItemViewModel_}.
 */
public interface GoUnavailableItemViewModelBuilder {
    /**
     * The six id overloads take a single long, two longs, a key alone or with a long, several
     * keys, or several numbers.
     */
    GoUnavailableItemViewModelBuilder id(long id);

    GoUnavailableItemViewModelBuilder id(long id, long id2);

    GoUnavailableItemViewModelBuilder id(@Nullable CharSequence key);

    GoUnavailableItemViewModelBuilder id(@Nullable CharSequence key, long id);

    GoUnavailableItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    GoUnavailableItemViewModelBuilder id(@Nullable Number... ids);

    /**
     * The bound and unbound listeners receive the concrete model and the unavailable item view.
     */
    GoUnavailableItemViewModelBuilder onBind(
            OnModelBoundListener<GoUnavailableItemViewModel_, GoUnavailableItemView> listener);

    GoUnavailableItemViewModelBuilder onUnbind(
            OnModelUnboundListener<GoUnavailableItemViewModel_, GoUnavailableItemView> listener);

    GoUnavailableItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<GoUnavailableItemViewModel_, GoUnavailableItemView> listener);

    GoUnavailableItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GoUnavailableItemViewModel_, GoUnavailableItemView> listener);

    GoUnavailableItemViewModelBuilder price(@org.jetbrains.annotations.Nullable String price);

    GoUnavailableItemViewModelBuilder productUnit(@org.jetbrains.annotations.Nullable String productUnit);

    /**
     * This is the only boolean property here; the others are strings, a swipe-menu state or a
     * listener.
     */
    GoUnavailableItemViewModelBuilder extendedMode(boolean extendedMode);

    GoUnavailableItemViewModelBuilder swipeMenuVisible(
            @org.jetbrains.annotations.Nullable SwipeMenuVisible swipeMenuVisible);

    /**
     * name is the only property marked NotNull; every other property setter accepts null.
     */
    GoUnavailableItemViewModelBuilder name(@NotNull String name);

    GoUnavailableItemViewModelBuilder itemImageUrl(@org.jetbrains.annotations.Nullable String itemImageUrl);

    /**
     * This listener type is nested in the shopping-cart controller, the same place as the keyed
     * product listener used for available rows.
     */
    GoUnavailableItemViewModelBuilder unavailableItemListener(
            @org.jetbrains.annotations.Nullable ShoppingCartEpoxyController.KeyedUnavailableProductListener unavailableItemListener);

    GoUnavailableItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
