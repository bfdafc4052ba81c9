/*
 * Maps the JSON reply for a form draft through Gson keys, giving its request id, status and
 * version.
 */
package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

/**
 * The details list is typed nullable, so a reply without it leaves this null and callers must
 * check before reading it.
 */
data class FormDraftResponse(
    @SerializedName("request_id")
    val requestId: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("version")
    val version: Int,
    @SerializedName("details")
    val details: List<DetailsDraft>?
)
