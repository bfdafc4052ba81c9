/*
 * Immutable shop record where only the text fields are nullable and enabled defaults to true.
 */
package models.sag

data class SAGShopNM(
    val id: Int,
    val name: String?,
    val city: String?,
    val address: String?,
    val openingTime: String?,
    val closingTime: String?,
    val lat: Double,
    val lon: Double,
    val enabled: Boolean = true
)
