/*
 * Gson-mapped account entry with an id, a status, a nested balance, an update time read as a
 * Float, and optional bank and form lists.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave non-null properties null when their JSON keys are missing.
 */
data class AccountResponseElement(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("is_need_balance")
    val isNeedBalance: Boolean?,
    @SerializedName("balance")
    val balance: AccountResponseBalance,
    @SerializedName("updated_at")
    val updateAt: Float,
    @SerializedName("banks")
    val banks: List<BankResponseElement>?,
    @SerializedName("forms")
    val forms: List<FormsResponse>?
)
