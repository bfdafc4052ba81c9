/*
 * Gson-mapped reply that wraps one bank link, which may be null.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class AddNewBankResponse (
    @SerializedName("link")
    val link: BankLinkResponse?
)
