/*
 * Defines the closed set of events a product card screen can send: user taps, dialog answers and
 * results of loading details, favorites and the cart. Events with no payload are singleton
 * objects, while events with a payload are data classes, so two events with equal payloads compare
 * equal. Because the class is sealed, a when over it can be exhaustive without an else branch.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState

sealed class ScreenAction {
    /**
     * Carries the whole load result for the details, with String as the LCE error type.
     */
    data class ProductDetailsState(
        val state: LceStateGeneric<ProductDetail, String>
    ) : ScreenAction()

    /**
     * Delivers the details and the age check state together in one event.
     */
    data class ProductDetailsUpdated(
        val productDetail: ProductDetail,
        val userAgeValidationState: UserAgeValidationState
    ) : ScreenAction()

    object SwitchedToWeight : ScreenAction()

    object SwitchedToCount : ScreenAction()

    object BackPressed : ScreenAction()

    /**
     * The type allows a null cartItem.
     */
    data class CartItemChanged(val cartItem: CartItem?) : ScreenAction()

    /**
     * The shipping method may be null here, as in ProductAddToCart.
     */
    data class ProductQuantityIncremented(
        val shippingMethodType: ShippingMethodType?,
    ) : ScreenAction()

    data class ProductAddToCart(
        val shippingMethodType: ShippingMethodType?,
    ) : ScreenAction()

    object ProductNavigateToCart : ScreenAction()

    data class SetFavoriteState(val state: LceStateGeneric<Pair<Int, Boolean>, String>) : ScreenAction()

    object ProductQuantityDecremented : ScreenAction()

    object Reload : ScreenAction()

    data class ShoppingCartLiveUpdated(val shoppingCartLive: ShoppingCartLive) : ScreenAction()

    object SyncProducts : ScreenAction()

    data class ShoppingCartLoading(val lceStateUi: LceStateGeneric<Unit, String>) : ScreenAction()

    data class ImageFocused(val index: Int) : ScreenAction()

    object DeliveryChangePositiveButton : ScreenAction()

    object DeliveryChangeNegativeButton : ScreenAction()

    object FavoriteButton : ScreenAction()

    data class ShareButton(val link: String) : ScreenAction()

    data class RecommendedProduct(
        val productItem: ProductItem,
    ) : ScreenAction()

    /**
     * Dismissing the age dialog is its own event, separate from either button.
     */
    object AgeRestrictionDialogPositiveButton : ScreenAction()

    object AgeRestrictionDialogNegativeButton : ScreenAction()

    object AgeRestrictionDialogDismissed : ScreenAction()

    object ShowUnavailableState : ScreenAction()
}
