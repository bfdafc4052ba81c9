/*
 * Holds one marketplace service: a required id, with logo, background, name, description and
 * requirements all nullable.
 */
package ru.ralvodex.dallavik.data.network.models.marketplace

data class MarketPlaceServiceNM(
    val service_id: String,
    val logo_url: String?,
    val bg_url: String?,
    val service_name: String?,
    val service_description: String?,
    val service_requirements: ServiceRequirementsNM?
)
