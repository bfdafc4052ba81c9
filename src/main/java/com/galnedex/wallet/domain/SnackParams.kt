/*
 * Holds one named value for a Snack; only type may be null.
 */
package com.galnedex.wallet.domain

data class SnackParams(
    val name: String,
    val type: String?,
    val value: String,
)
