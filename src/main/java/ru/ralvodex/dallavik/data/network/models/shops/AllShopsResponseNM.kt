/*
 * Describes the JSON shape of the all-shops response for Moshi: the root "data" object wraps a
 * "salepoints" list, and each shop nests organisation, location, contact and schedule objects.
 * Every property is nullable, so callers must handle any absent value.
 */
package ru.ralvodex.dallavik.data.network.models.shops

import com.squareup.moshi.Json

data class AllShopsResponseNM(
    @Json(name = "data") val data: AllShopsNM?
) {

    data class WeekNM(
        @Json(name = "day") val day: String?,
        @Json(name = "intervals") val intervals: List<IntervalNM>?
    )

    /**
     * Open and close times stay raw strings; nothing here parses or checks their format.
     */
    data class IntervalNM(
        @Json(name = "open_time") val openTime: String?,
        @Json(name = "close_time") val closeTime: String?
    )

    /**
     * Holds both a flat interval list and per-day week entries, and both reuse IntervalNM.
     */
    data class ScheduleNM(
        @Json(name = "type") val type: String?,
        @Json(name = "intervals") val intervals: List<IntervalNM>?,
        @Json(name = "week") val week: List<WeekNM>?
    )

    data class AllShopsNM(
        @Json(name = "salepoints") val salePoints: List<ShopNM>?
    )

    data class ShopNM(
        @Json(name = "id") val id: Int?,
        @Json(name = "status") val status: String?,
        @Json(name = "org") val org: OrgNM?,
        @Json(name = "geo") val geo: GeoNM?,
        @Json(name = "contacts") val contacts: ContactsNM?,
        @Json(name = "icon_url") val iconUrl: String?,
        @Json(name = "schedule") val schedule: ScheduleNM?
    )

    data class OrgNM(
        @Json(name = "name") val name: String?,
        @Json(name = "partner_name") val partnerName: String?,
        @Json(name = "description") val description: String?
    )

    /**
     * Coordinates decode as Float, so they keep only about seven significant digits.
     */
    data class GeoNM(
        @Json(name = "city_name") val cityName: String?,
        @Json(name = "address") val address: String?,
        @Json(name = "latitude") val latitude: Float?,
        // The server spells this key "longtitude".
        @Json(name = "longtitude") val longitude: Float?
    )

    data class ContactsNM(
        @Json(name = "phone") val phone: String?
    )
}
