/*
 * Holds an optional title, text and button label for display.
 */
package com.galnedex.wallet.domain

data class BadTime(
    val title: String?,
    val text: String,
    val button: String
)
