/*
 * Four service limits, each a nullable String rather than a number.
 */
package ru.ralvodex.dallavik.data.network.models.marketplace

data class ServiceRequirementsNM(
    val minimal_delivery_time: String?,
    val minimal_delivery_price: String?,
    val minimal_price: String?,
    val max_weight: String?
)
