/*
 * Groups two optional server messages: a bad server status and a bad time warning.
 */
package com.galnedex.wallet.domain

data class MessagesAccount(
    val badStatusServer: BadStatusServer?, val badTime: BadTime?,
)
