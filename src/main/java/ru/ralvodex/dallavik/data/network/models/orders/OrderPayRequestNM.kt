/*
 * Request body pairing a payment method with an optional token, sent as payment_token and
 * payment_method.
 */
package ru.ralvodex.dallavik.data.network.models.orders

import com.squareup.moshi.Json
import models.shoppingcart.PaymentMethodNM

class OrderPayRequestNM(
    @Json(name = "payment_token")
    val token: String?,
    @Json(name = "payment_method")
    val paymentMethod: PaymentMethodNM
)
