/*
 * Sealed family of action values reporting shipping-related loads and updates, most wrapping an
 * LceStateGeneric so progress, content and errors share one type. Being sealed, a when over
 * ShippingAction can be exhaustive without an else branch.
 */
package ru.ralvodex.dallavik.domain.shop.shipping

import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

sealed class ShippingAction {
    data class ShippingMethodsLoaded(val shippingMethods: List<ShippingMethod>) : ShippingAction()
    /**
     * The cart is nullable, so this action may report no cart at all.
     */
    data class ShoppingCartUpdated(val shoppingCart: ShoppingCart?) : ShippingAction()
    /**
     * Unit content means only the status of the cart load is carried, not data.
     */
    data class ShoppingCartLoadingUpdated(val state: LceStateGeneric<Unit, Throwable>) : ShippingAction()

    data class ContentLoadingState(val lceState: LceStateGeneric<Unit, Throwable>) : ShippingAction()
    /**
     * Available times grouped by day, with each LocalDate key mapping to its ShippingTime list.
     */
    data class DateTimeListUpdated(val shippingDateTimes: LceStateGeneric<Map<LocalDate, List<ShippingTime>>, Throwable>) : ShippingAction()
    data class AddressHistoryUpdated(val addresses: LceStateGeneric<List<ShippingAddress>, Throwable>) : ShippingAction()
    data class FormSubmitted(val lceState: LceStateGeneric<Unit, Throwable>) : ShippingAction()

    data class ShippingMethodChanged(val lceState: LceStateGeneric<Unit, Throwable>) : ShippingAction()

    data class AddressChanged(val lceState: LceStateGeneric<Unit, Throwable>) : ShippingAction()

    /**
     * Unlike the Unit-typed actions, both deletion actions carry the resulting ShoppingCart as
     * content.
     */
    data class UnavailableProductsDeleted(val shoppingCartState: LceStateGeneric<ShoppingCart, Throwable>): ShippingAction()

    data class AlcoholProductsDeleted(val shoppingCartState: LceStateGeneric<ShoppingCart, Throwable>): ShippingAction()

    /**
     * Has no payload, so one shared instance serves every use.
     */
    object DoNothing : ShippingAction()
}
