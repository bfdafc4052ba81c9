package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of the bank link calls: {"data": {...}}.
 */
data class LinkUserAccountBank(
    @SerializedName("data")
    val data: LinkUserAccountBankBlock
)
