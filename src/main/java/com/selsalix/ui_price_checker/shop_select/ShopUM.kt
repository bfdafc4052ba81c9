/*
 * Shop list item data. addressOrCity picks the label to display.
 */
package com.selsalix.ui_price_checker.shop_select

/** UI model for a shop item */
data class ShopUM(
    val id: String,
    val name: String?,
    val address: String?,
    val distance: Float?,
    val latitude: Double?,
    val longitude: Double?,
    val openingTime: String?,
    val closingTime: String?,
    val cityName: String?,
) {
    /**
     * Takes the first non-null of address, name and cityName. An empty address still wins over
     * name, and all nulls give "".
     */
    val addressOrCity: String
        get() = this.address
            ?: this.name
            ?: this.cityName
            ?: ""
}
