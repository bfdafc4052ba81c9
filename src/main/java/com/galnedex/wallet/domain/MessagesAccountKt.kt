/*
 * Converts a network MessagesResponse into MessagesAccount, copying each message's text fields
 * across.
 */
@file:JvmName("MessagesAccountKt")

package com.galnedex.wallet.domain

import com.galnedex.wallet.data.network.dto.MessagesResponse

/**
 * Each message maps on its own: a null badStatus or badTime in the response yields a null field,
 * not an empty message.
 */
fun MessagesResponse.toMessages(): MessagesAccount {
    return MessagesAccount(
        badStatusServer = badStatus?.let {
            BadStatusServer(title = it.title, description = it.description)
        },
        badTime = badTime?.let {
            BadTime(title = it.title, text = it.text, button = it.button)
        }
    )
}
