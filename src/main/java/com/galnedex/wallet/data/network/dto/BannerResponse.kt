package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A banner block: where it is placed and its banners (null when the key is absent).
 */
data class BannerResponse(
    @SerializedName("position_type")
    val positionType: String,
    @SerializedName("items")
    val items: List<BannerElementResponse>?
)
