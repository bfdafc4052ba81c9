package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A display param of a banner; colours stay unparsed strings.
 */
data class BannerParamsResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("background_color")
    val backgroundColor: String?
)
