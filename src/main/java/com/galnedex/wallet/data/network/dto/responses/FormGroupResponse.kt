/*
 * Holds one form group as Gson parses it from JSON. Only groupName and groupDescription are
 * nullable; id, number and pageId are declared as non-null Ints.
 */
package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

data class FormGroupResponse(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "number") val number: Int,
    @SerializedName(value = "group_name") val groupName: String?,
    @SerializedName(value = "group_description") val groupDescription: String?,
    @SerializedName(value = "page_id") val pageId: Int
)
