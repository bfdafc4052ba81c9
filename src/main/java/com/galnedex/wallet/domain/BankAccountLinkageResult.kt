/*
 * Wraps the optional bank link taken from a new-bank response.
 */
package com.galnedex.wallet.domain

data class BankAccountLinkageResult(
    val link: BankLink?
)
