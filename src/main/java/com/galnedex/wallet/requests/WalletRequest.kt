/*
 * Wraps a suspend block as a cancellable request: execute fires onStart, runs the block, reports
 * success or error, then calls onComplete. The builder-style onStart and onComplete must be set
 * before execute, because the launched coroutine reads them.
 */
package com.galnedex.wallet.requests

import com.galnedex.wallet.kt.utils.WalletScopes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletRequest<out T>(private val block: suspend () -> T) {

    private var job: Job? = null
    private var onStart: (() -> Unit)? = null
    private var onComplete: (() -> Unit)? = null

    fun cancel() {
        job?.cancel()
        job = null
    }

    // Runs the block on the IO scope and delivers the result or error on the UI scope
    fun execute(
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: (T) -> Unit
    ) {
        job = WalletScopes.ui.launch {
            onStart?.invoke()

            try {
                // Dropping the IO scope's Job keeps the block a child of this launch, so cancel()
                // also cancels the block.
                val mainData = withContext(WalletScopes.io.coroutineContext.minusKey(Job)) {
                    block.invoke()
                }

                onSuccess(mainData)

            } catch (tr: Exception) {
                // Rethrown so that cancellation is not reported through onError.
                if (tr is CancellationException) throw tr
                onError?.invoke(tr)
            } finally {
                onComplete?.invoke()
            }
        }
    }

    fun onStart(block: () -> Unit) : WalletRequest<T> {
        this.onStart = block
        return this
    }

    fun onComplete(block: () -> Unit) : WalletRequest<T> {
        this.onComplete = block
        return this
    }
}
