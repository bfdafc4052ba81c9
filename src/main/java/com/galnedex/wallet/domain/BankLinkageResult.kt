/*
 * Pairs a linkage status with an optional final story id.
 */
package com.galnedex.wallet.domain

data class BankLinkageResult(
    val status: BankLinkageStatus,
    val finalStoryId: Int?
)
