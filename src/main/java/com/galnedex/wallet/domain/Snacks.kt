/*
 * Groups Snack items under a single type string.
 */
package com.galnedex.wallet.domain

data class Snacks(
    val type: String,
    val items: List<Snack>,
)
