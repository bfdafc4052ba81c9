/*
 * Declares the delivery settings of the shopping cart. It reads lists of previous addresses,
 * previous customers, shipping methods, dates and replacement options, looks up address
 * suggestions, and changes each setting. Changes to address, date and method only signal
 * completion, while customer and replacement-option changes return the resulting ShoppingCart.
 */
package ru.ralvodex.dallavik.repository.shop

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

interface DeliveryRepository {

    /**
     * These are properties, but each has a deferred Single type, so an implementation may start a
     * new request on every access.
     */
    val previousShippingAddresses: Single<List<ShippingAddress>>

    val shippingMethods: Single<List<ShippingMethod>>

    val previousCustomers: Single<List<Customer>>

    val shippingDates: Single<List<ShippingDateTime>>

    val replacementOptions: Single<List<ReplacementOption>>

    fun getAddressSuggest(address: String): Single<AddressSuggest>

    fun changeShippingAddress(address: Address): Completable

    fun changeShippingDate(shippingDate: ShippingDateTime): Completable

    fun changeShippingMethod(shippingMethodType: ShippingMethodType): Completable

    fun changeCustomer(customer: Customer): Single<ShoppingCart>

    /**
     * Only description is nullable; replacementOptionType and minPackage are required.
     */
    fun changeReplacementOption(replacementOptionType: String, description: String?, minPackage: String): Single<ShoppingCart>

}
