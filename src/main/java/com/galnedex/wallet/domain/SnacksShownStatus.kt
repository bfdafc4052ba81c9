/*
 * Holds an integer id together with a free-form status string.
 */
package com.galnedex.wallet.domain

data class SnacksShownStatus(
    val id: Int,
    val status: String
)
