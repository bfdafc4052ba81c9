/*
 * Gson model of the top-up settings reply; only sum has a non-nullable type, while banner and
 * buttons are marked as possibly absent.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Top-up settings: an optional banner, quick-sum buttons and the allowed sum range. Amounts stay
 * strings.
 */
data class FundingResponse(
    @SerializedName("banner")
    val banner: BannerElementResponse?,
    @SerializedName("buttons")
    val buttons: List<Button>?,
    @SerializedName("sum")
    val sum: Sum
) {
    /**
     * One quick-sum button: a sum and its currency, as sent.
     */
    data class Button(
        @SerializedName("sum")
        val sum: String,
        @SerializedName("currency")
        val currency: String
    )

    /**
     * The default, minimum and maximum sums share the one currency field.
     */
    data class Sum(
        @SerializedName("default")
        val default: String,
        @SerializedName("min")
        val min: String,
        @SerializedName("max")
        val max: String,
        @SerializedName("currency")
        val currency: String
    )
}
