/*
 * Wraps one page of operations with the cursors for the next and previous pages.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Either cursor may be null.
 */
data class OperationsResponse(
    @SerializedName("operations")
    val operations: List<OperationElementResponse>,
    @SerializedName("next_cursor")
    val nextCursor: String?,
    @SerializedName("prev_cursor")
    val prevCursor: String?
)
