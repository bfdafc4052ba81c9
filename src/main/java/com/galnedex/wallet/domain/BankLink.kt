/*
 * Holds a bank link's id, optional URL and expiry timeout.
 */
package com.galnedex.wallet.domain

data class BankLink(
    val id: Int,
    val url: String?,
    val expireTimeout: Long
)
