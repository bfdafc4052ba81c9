package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * One banner, described by its display params.
 */
data class BannerElementResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String?,
    @SerializedName("params")
    val params: List<BannerParamsResponse>
)
