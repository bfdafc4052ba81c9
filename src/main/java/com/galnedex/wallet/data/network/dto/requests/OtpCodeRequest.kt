/*
 * Carries user, account and external ids plus how many codes are requested.
 */
package com.galnedex.wallet.data.network.dto.requests

data class OtpCodeRequest(
    val userId: Int,
    val accountId: Int,
    val externalId: String,
    val numberOfCodes: Int
)
