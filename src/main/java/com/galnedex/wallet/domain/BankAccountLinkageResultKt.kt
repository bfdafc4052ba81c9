/*
 * Maps network responses for a newly added bank into domain link results, field by field.
 */
@file:JvmName("BankAccountLinkageResultKt")

package com.galnedex.wallet.domain

import com.galnedex.wallet.data.network.dto.AddNewBankResponse
import com.galnedex.wallet.data.network.dto.BankLinkResponse

fun AddNewBankResponse.toBankAccountLinkageResult(): BankAccountLinkageResult {
    // A missing link stays null rather than failing.
    return BankAccountLinkageResult(link = link?.toBankLink())
}

fun BankLinkResponse.toBankLink(): BankLink {
    return BankLink(
        id = id,
        url = url,
        expireTimeout = expireTimeout
    )
}
