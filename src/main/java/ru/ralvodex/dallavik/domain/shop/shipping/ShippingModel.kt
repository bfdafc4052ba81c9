/*
 * Declares the shipping screen's contract. State is read from Observable streams, and commands are
 * methods that return Unit, so a caller sees any result only by subscribing to the streams. Most
 * streams wrap their value in LceStateGeneric with Throwable as the error type. shippingMethods,
 * shoppingCart and shoppingCartLive emit bare values instead.
 */
package ru.ralvodex.dallavik.domain.shop.shipping

import io.reactivex.Observable
import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

interface ShippingModel {
  /**
   * The content type is Unit, so this stream and the three that follow report only progress and
   * failure and carry no data.
   */
  val shoppingCartLoadingState: Observable<LceStateGeneric<Unit, Throwable>>

  val contentLoadingState: Observable<LceStateGeneric<Unit, Throwable>>

  val shippingMethodState: Observable<LceStateGeneric<Unit, Throwable>>

  val addressState: Observable<LceStateGeneric<Unit, Throwable>>

  /**
   * Each available date maps to the list of ShippingTime slots for that date.
   */
  val shippingDateTime: Observable<LceStateGeneric<Map<LocalDate, List<ShippingTime>>, Throwable>>

  val addressHistory: Observable<LceStateGeneric<List<ShippingAddress>, Throwable>>

  /**
   * This stream is not wrapped in LceStateGeneric, so no loading or error state travels with these
   * values.
   */
  val shippingMethods: Observable<List<ShippingMethod>>

  val shoppingCart: Observable<ShoppingCart>

  val unavailableProductsDeleted: Observable<LceStateGeneric<ShoppingCart, Throwable>>

  val alcoholProductsDeleted: Observable<LceStateGeneric<ShoppingCart, Throwable>>

  val shoppingCartLive: Observable<ShoppingCartLive>

  val formSubmittedState: Observable<LceStateGeneric<Unit, Throwable>>

  fun refreshShippingDateTime()

  fun refreshShippingMethods()

  fun refreshAddressHistory()

  fun updateShippingMethod(shippingMethodType: ShippingMethodType)

  fun saveAddress(address: Address)

  fun shoppingCartLiveUpdate(shoppingCartLive: ShoppingCartLive)

  fun initState()

  fun submitForm(address: String?, houseZone: HouseZone, date: LocalDate, time: ShippingTime)

  /**
   * Works like submitForm but takes no date or time.
   */
  fun submitDeliveryForm(address: String?, houseZone: HouseZone)

  fun deleteUnavailableProductsAndSubmit(address: String?, houseZone: HouseZone, date: LocalDate, time: ShippingTime)

  fun deleteAlcoholProducts()
}
