/*
 * Holds a title and description for a server status message.
 */
package com.galnedex.wallet.domain

data class BadStatusServer(
    val title: String,
    val description: String
)
