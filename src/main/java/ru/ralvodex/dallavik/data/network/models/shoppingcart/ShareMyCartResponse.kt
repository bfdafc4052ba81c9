/*
 * Without @Json, Moshi uses the property name "id" as the key.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

data class ShareMyCartResponse(
    val id: Int
)
