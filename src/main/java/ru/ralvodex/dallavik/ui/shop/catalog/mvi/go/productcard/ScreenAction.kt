/*
 * Declares the closed set of actions for the product card screen as one sealed hierarchy. A `when`
 * over ScreenAction can cover every subclass without an else branch, and adding a subclass makes
 * such a `when` fail to compile until it handles the new case. Payload-free actions are singleton
 * objects, compared by identity. The rest are data classes, compared by their fields. No state or
 * call order is defined here.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import common.entities.ShippingAddressUi
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

/**
 * Direct subclasses must stay in this module and package to remain part of the exhaustive set.
 */
sealed class ScreenAction {

    data class ProductDetailsUpdated(val productDetail: ProductDetail) : ScreenAction()
    data class ProductDetailsState(val state: LceStateGeneric<ProductDetail, String>) : ScreenAction()
    object SwitchedToCount : ScreenAction()
    object SwitchedToWeight : ScreenAction()
    object BackPressed : ScreenAction()
    /**
     * The item is nullable, so null is a distinct value that handlers of this action must cover.
     */
    data class CartItemChanged(val cartItem: CartItem?) : ScreenAction()
    data class ProductQuantityIncremented(val shoppingCart: ShoppingCart) : ScreenAction()
    data class ProductAddToCart(val shoppingCart: ShoppingCart) : ScreenAction()
    object ProductNavigateToCart : ScreenAction()
    object ProductQuantityDecremented : ScreenAction()
    object Reload : ScreenAction()
    data class ShoppingCartLiveUpdated(val shoppingCartLive: ShoppingCartLive) : ScreenAction()
    object SyncProducts : ScreenAction()
    /**
     * The Unit content type means this state carries only which LceStateGeneric variant it is,
     * with no loaded value.
     */
    data class ShoppingCartLoading(val lceStateUi: LceStateGeneric<Unit, String>) : ScreenAction()
    data class ImageFocused(val index: Int) : ScreenAction()
    /**
     * The Pair's Int and Boolean are positional and unnamed, so readers must rely on order: first
     * is the Int, second is the Boolean.
     */
    data class SetFavoriteState(val state: LceStateGeneric<Pair<Int, Boolean>, String>) : ScreenAction()
    object FavoriteButton : ScreenAction()
    data class ShareButton(val link: String) : ScreenAction()
    data class RecommendedProduct(val productItem: ProductItem) : ScreenAction()
    object ChangeAddress : ScreenAction()
    data class AddressSelected(val address: ShippingAddressUi) : ScreenAction()
    data class ShippingAddressesState(val state: LceStateGeneric<List<ShippingAddress>, String>) : ScreenAction()
    data class ShippingAddresses(val addresses: List<ShippingAddressUi>) : ScreenAction()
    data class ShippingAddressUpdatedState(val state: LceStateGeneric<ShippingAddress, String>) : ScreenAction()
    data class AddressSearchInput(val input: String) : ScreenAction()
    data class AddressSearchItemSelected(val addressSuggestDetails: AddressSuggestDetails) : ScreenAction()
    data class AddressSuggestUpdatedState(val suggests: LceStateGeneric<AddressSuggest, String>) : ScreenAction()
    object AddressSearchDialogDismissed : ScreenAction()
    object PickAddressDialogDismissed : ScreenAction()
    object PickAddressDialogButton : ScreenAction()
    object PickAddressBackButton : ScreenAction()
    object MyAddressesClicked : ScreenAction()
    object SpecifyAddressDialogDismiss : ScreenAction()
    /**
     * Null is a different value from an empty list, and equality treats them as unequal.
     */
    data class GoToSparOnline(val items: List<CartItem>?) : ScreenAction()
    object ToMuchProductsDialogDismissed : ScreenAction()
    /**
     * This is the only action with two fields, and its data-class equality compares both the cart
     * and the flag.
     */
    data class ShoppingCartUpdated(
        val shoppingCart: ShoppingCart,
        val shouldShowOverload: Boolean
    ) : ScreenAction()
    object IncorrectAddressDialogDismiss : ScreenAction()
}
