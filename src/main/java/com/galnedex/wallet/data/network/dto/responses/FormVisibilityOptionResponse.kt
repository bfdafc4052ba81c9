/*
 * Holds one visibility rule from Gson: a field id plus the operation object parsed as a
 * string-to-string map.
 */
package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

data class FormVisibilityOptionResponse(
    @SerializedName(value = "field_id") val fieldId: Int,
    @SerializedName(value = "operation") val operations: Map<String, String>
)
