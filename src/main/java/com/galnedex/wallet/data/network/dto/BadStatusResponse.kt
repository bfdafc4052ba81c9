/*
 * Gson-mapped error payload that holds a title and a description as strings.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class BadStatusResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
)
