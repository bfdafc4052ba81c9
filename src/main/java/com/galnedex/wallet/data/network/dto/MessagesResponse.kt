package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Service messages for the user; each part is absent when there is nothing to say.
 */
data class MessagesResponse(
    @SerializedName("bad_status")
    val badStatus: BadStatusResponse?,
    @SerializedName("bad_time")
    val badTime: BadTimeResponse?
)
