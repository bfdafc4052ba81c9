/*
 * Moshi wrapper for the payment methods listed under "items".
 */
package ru.ralvodex.dallavik.data.network.models.shoppingcart

import com.squareup.moshi.Json
import models.shoppingcart.PaymentMethodNM

data class PaymentMethodsResponseNM(
    @Json(name = "items")
    val items: List<PaymentMethodNM>
)
