/*
 * Groups a shop's id, name, address and coordinates with four nullable optional details.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class DeliveryShop(
  val id: String,
  val name: String,
  val address: ShippingAddress,
  val phone: String?,
  val location: Location,
  val openingHours: TimeRange?,
  val description: String?,
  val iconUrl: String?
)
