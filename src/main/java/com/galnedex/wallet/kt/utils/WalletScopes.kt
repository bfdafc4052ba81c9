/*
 * Shares three process-wide coroutine scopes: IO for blocking work, Main for the UI thread, and
 * Unconfined, which starts in the caller's thread.
 */
package com.galnedex.wallet.kt.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class WalletScopes {
    companion object {
        val io: CoroutineScope = CoroutineScope(Dispatchers.IO)
        val ui: CoroutineScope = CoroutineScope(Dispatchers.Main)
        val current: CoroutineScope = CoroutineScope(Dispatchers.Unconfined)
    }
}
