/*
 * Holds one form page as Gson parses it. The submit_button_name key is read into submitButtonText,
 * which is non-null, unlike the page name and description.
 */
package com.galnedex.wallet.data.network.dto.responses

import com.google.gson.annotations.SerializedName

data class FormPageResponse(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "number") val number: Int,
    @SerializedName(value = "page_name") val pageName: String?,
    @SerializedName(value = "page_description") val pageDescription: String?,
    @SerializedName(value = "submit_button_name") val submitButtonText: String
)
