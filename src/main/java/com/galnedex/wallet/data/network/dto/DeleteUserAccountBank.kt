/*
 * Together with its two block types, this builds JSON shaped {"data":{"bank":{"id":7}}}.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class DeleteUserAccountBank(
    @SerializedName("data")
    val data: DeleteUserAccountBankBlock
)
