/*
 * Wraps the customer list that arrives under the JSON "items" key.
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json
import models.shoppingcart.CustomerNM

data class CustomerListNM(
    @Json(name = "items")
    val items: List<CustomerNM>
)
