/*
 * Declares the chained setup calls for a shopping-cart item row model. These cover product data as
 * nullable strings and a ProductUnitType, some int and boolean display flags, and a keyed listener
 * from ShoppingCartEpoxyController, plus Epoxy's usual id, layout, listener and span calls. Every
 * method returns the builder type, so calls can be chained before the model is added.
 */
package go.shoppingcart.list.itemview;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ShoppingCartEpoxyController;
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview.SwipeMenuVisible;

public interface GoShoppingCartItemViewBuilder {

    GoShoppingCartItemViewBuilder swipeMenuVisible(@Nullable SwipeMenuVisible swipeMenuVisible);

    GoShoppingCartItemViewBuilder name(@Nullable String name);

    GoShoppingCartItemViewBuilder productUnitType(@Nullable ProductUnitType productUnitType);

    GoShoppingCartItemViewBuilder total(@Nullable String total);

    GoShoppingCartItemViewBuilder totalWithDiscount(@Nullable String totalWithDiscount);

    GoShoppingCartItemViewBuilder price(@Nullable String price);

    GoShoppingCartItemViewBuilder quantity(@Nullable String quantity);

    GoShoppingCartItemViewBuilder icon(@Nullable String icon);

    /**
     * maxTextLength, canChangeUnit and incrementEnabled are primitives, so unlike the string
     * setters they cannot be given null.
     */
    GoShoppingCartItemViewBuilder maxTextLength(int maxTextLength);

    GoShoppingCartItemViewBuilder canChangeUnit(boolean canChangeUnit);

    GoShoppingCartItemViewBuilder overloadError(@Nullable String overloadError);

    GoShoppingCartItemViewBuilder incrementEnabled(boolean incrementEnabled);

    GoShoppingCartItemViewBuilder keyedProductListener(@Nullable ShoppingCartEpoxyController.KeyedProductListener keyedProductListener);

    /**
     * The id overloads mirror EpoxyModel's, so a row can be keyed by one number, two numbers,
     * several numbers, text, or text together with a number.
     */
    GoShoppingCartItemViewBuilder id(long id);

    GoShoppingCartItemViewBuilder id(@androidx.annotation.Nullable Number... ids);

    GoShoppingCartItemViewBuilder id(long id1, long id2);

    GoShoppingCartItemViewBuilder id(@androidx.annotation.Nullable CharSequence key);

    GoShoppingCartItemViewBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... others);

    GoShoppingCartItemViewBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    /**
     * Unlike the summary row model, this builder declares a layout resource call.
     */
    GoShoppingCartItemViewBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener types name GoShoppingCartItemView_ as the model and
     * GoShoppingCartItemView.Holder as the bound object, not a view class.
     */
    GoShoppingCartItemViewBuilder onBind(OnModelBoundListener<GoShoppingCartItemView_, GoShoppingCartItemView.Holder> listener);

    GoShoppingCartItemViewBuilder onUnbind(OnModelUnboundListener<GoShoppingCartItemView_, GoShoppingCartItemView.Holder> listener);

    GoShoppingCartItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoShoppingCartItemView_, GoShoppingCartItemView.Holder> listener);

    GoShoppingCartItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoShoppingCartItemView_, GoShoppingCartItemView.Holder> listener);

    GoShoppingCartItemViewBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
