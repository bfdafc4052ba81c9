package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Which bank to link with which account. bindingType and sumForBinding are left out when null.
 */
data class LinkUserAccountBankBlock(
    @SerializedName("bank_id")
    val bankId: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("account_id")
    val accountId: Int,
    @SerializedName("binding_type")
    val bindingType: String?,
    @SerializedName("sum_for_binding")
    val sumForBinding: String?
)
