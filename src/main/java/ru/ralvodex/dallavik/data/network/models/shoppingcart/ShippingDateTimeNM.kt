/*
 * Moshi model for one shipping window, with start and end LocalDateTime values mapped from the
 * JSON keys start_date and end_date.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json
import org.threeten.bp.LocalDateTime

data class ShippingDateTimeNM(
  @Json(name = "start_date")
  val startDate: LocalDateTime,
  @Json(name = "end_date")
  val endDate: LocalDateTime

)
