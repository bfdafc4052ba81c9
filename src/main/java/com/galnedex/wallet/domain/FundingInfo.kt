/*
 * Holds funding data: optional banner and preset buttons, and a required default, min and max sum.
 */
package com.galnedex.wallet.domain

data class FundingInfo(val banner: BannerItems?, val buttons: List<Button>?, val sum: Sum) {
    data class Sum(
        val default: String, val min: String, val max: String,
        val currency: String,
    )

    data class Button(val sum: String, val currency: String)
}
