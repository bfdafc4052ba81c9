/*
 * Holds one shop's data; every field but id may be null, and enabled defaults to false.
 */
package com.selsalix.domain_price_checker.shop_select

data class Shop(
    val id: String,
    val name: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val openingTime: String?,
    val closingTime: String?,
    val cityName: String?,
    val enabled: Boolean = false
)
