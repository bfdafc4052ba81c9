/*
 * Holds a service's minimum delivery time and prices and its weight limit as nullable, unparsed
 * strings.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.marketplace

data class ServiceRequirements(
    val minimalDeliveryTime: String?,
    val minimalDeliveryPrice: String?,
    val minimalPrice: String?,
    val maxWeight: String?
)
