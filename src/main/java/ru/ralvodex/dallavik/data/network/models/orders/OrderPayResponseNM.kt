package ru.ralvodex.dallavik.data.network.models.orders

import com.squareup.moshi.Json

/**
 * Answer to an order payment: the bank's payment form and, for the fast payment system, its link.
 * Either may be missing (for example when the payment went through without a form).
 */
data class OrderPayResponseNM(
    @Json(name = "form_url")
    val formUrl: String? = null,
    @Json(name = "sbp_url")
    val sbpUrl: String? = null
)
