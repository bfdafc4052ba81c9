/*
 * Gson-mapped snack block: a type string plus its list of SnackData items.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class SnackResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("items")
    val items: List<SnackData>
)
