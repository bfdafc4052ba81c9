/*
 * Converts delivery slots between two forms. The network form holds full start and end date-times,
 * while the domain and database forms hold one date plus start and end times of day. Domain and
 * database copy each other field by field.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import org.threeten.bp.LocalDateTime

import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingDateTimeNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingDatesResponseNM
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingDateTimeDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingTimeDB
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime

/**
 * Each item maps to one slot, in the same order.
 */
fun ShippingDatesResponseNM.toDomainModel(): List<ShippingDateTime> =
        items.map { it.toDomainModel() }

fun ShippingDateTime.toDB(): ShippingDateTimeDB {
  return ShippingDateTimeDB(
          date = this.date,
          time = ShippingTimeDB(
                  start = this.time.start,
                  end = this.time.end))
}

/**
 * The date comes from startDate alone, and only the time of day of endDate is kept. For example,
 * 22:00 on day D to 02:00 on day D+1 becomes date D, start 22:00, end 02:00, which toNetworkModel
 * turns back into the same pair. An end equal to the start stays on day D.
 */
fun ShippingDateTimeNM.toDomainModel(): ShippingDateTime =
        ShippingDateTime(
                date = this.startDate.toLocalDate(),
                time = ShippingTime(
                        start = this.startDate.toLocalTime(),
                        end = this.endDate.toLocalTime()))

/**
 * Both timestamps are rebuilt from the single stored date. An end time earlier than the start time
 * is placed on the following day.
 */
fun ShippingDateTime.toNetworkModel(): ShippingDateTimeNM =
        ShippingDateTimeNM(
                startDate = LocalDateTime.of(this.date, this.time.start),
                endDate = LocalDateTime.of(this.date, this.time.end)
                        .plusDays(if (this.time.end.isBefore(this.time.start)) 1L else 0L))

fun ShippingDateTimeDB.toDomainModel(): ShippingDateTime =
        ShippingDateTime(
                date = this.date,
                time = ShippingTime(
                        start = this.time.start,
                        end = this.time.end))
