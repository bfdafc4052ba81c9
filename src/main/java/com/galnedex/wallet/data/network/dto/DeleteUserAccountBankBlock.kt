/*
 * The middle level of the nesting puts the bank id object under the "bank" key.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

data class DeleteUserAccountBankBlock(
    @SerializedName("bank")
    val bank: DeleteUserAccountBankBlockId
)
