/*
 * Defines one request type per ShippingModel command, and each request's fields mirror that
 * command's parameters. Requests without arguments are singleton objects. The rest are data
 * classes, which are compared by their field values.
 */
package ru.ralvodex.dallavik.domain.shop.shipping

import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive

/**
 * Because the class is sealed, a when over a request can be exhaustive without an else branch.
 */
sealed class ShippingRequest {
  object RefreshShippingDateTime: ShippingRequest()
  object RefreshShippingMethods: ShippingRequest()
  object RefreshAddressHistory: ShippingRequest()
  object LoadInitialState: ShippingRequest()
  data class UpdateShippingMethod(val shippingMethodType: ShippingMethodType): ShippingRequest()
  data class UpdateAddress(val address: Address): ShippingRequest()
  data class SubmitForm(val address: String?, val houseZone: HouseZone, val date: LocalDate, val time: ShippingTime)
    : ShippingRequest()
  /**
   * Unlike SubmitForm, this request carries no date or time.
   */
  data class SubmitDeliveryForm(val address: String?, val houseZone: HouseZone)
    : ShippingRequest()
  data class UpdateShoppingCartLive(val shoppingCartLive: ShoppingCartLive) : ShippingRequest()
  /**
   * It has the same fields as SubmitForm, and the separate type is what lets a handler tell the
   * two apart.
   */
  data class DeleteUnavailableProductsAndSubmit(val address: String?, val houseZone: HouseZone, val date: LocalDate,
                                           val time: ShippingTime): ShippingRequest()
  object DeleteAlcoholProducts: ShippingRequest()
}
