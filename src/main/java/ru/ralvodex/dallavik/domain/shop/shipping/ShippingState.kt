/*
 * Holds the shipping step's state as one immutable value that is replaced through copy rather than
 * mutated. Every field defaults to null, so a bare instance holds no loaded or requested data yet.
 */
package ru.ralvodex.dallavik.domain.shop.shipping

import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

/**
 * Each field typed as an LceStateGeneric has Throwable as its error type. Those with Unit content
 * report only an operation's progress. The two deletion fields carry a ShoppingCart, and
 * shippingDateTimes maps each LocalDate to its ShippingTime list.
 */
data class ShippingState(
    val shippingMethods: List<ShippingMethod>? = null,
    val shippingDateTimes: LceStateGeneric<Map<LocalDate, List<ShippingTime>>, Throwable>? = null,


    val shoppingCart: ShoppingCart? = null,
    val shoppingCartLoadingState: LceStateGeneric<Unit, Throwable>? = null,
    val contentLoadingState: LceStateGeneric<Unit, Throwable>? = null,
    val addressHistory: LceStateGeneric<List<ShippingAddress>, Throwable>? = null,

    /**
     * State of the order form submission.
     */
    val formSubmittedState: LceStateGeneric<Unit, Throwable>? = null,

    val shippingMethodState: LceStateGeneric<Unit, Throwable>? = null,
    val addressState: LceStateGeneric<Unit, Throwable>? = null,

    val unavailableProductsDeleted: LceStateGeneric<ShoppingCart, Throwable>? = null,
    val alcoholProductsDeleted: LceStateGeneric<ShoppingCart, Throwable>? = null
)
