/*
 * The innermost level writes id as a JSON number under "id".
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class DeleteUserAccountBankBlockId(
    @SerializedName("id")
    val id: Int
)
