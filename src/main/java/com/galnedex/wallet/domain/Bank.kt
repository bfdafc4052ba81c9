/*
 * Describes one bank with its link type, optional linkage status, and flags defaulting to false.
 */
package com.galnedex.wallet.domain

data class Bank(
    val id: Int,
    val linkType: BankLinkType,
    val name: String,
    val imageLink: String?,
    val isLinked: Boolean = false,
    val isDefault: Boolean = false,
    val linkStatus: BankLinkageStatus?,
    val isRetryPossible: Boolean = false,
    val instructionUrl: String
)
