package com.galnedex.wallet.rx.utils

import java.util.concurrent.ThreadFactory

/**
 * Names the wallet's I/O threads "wallet-io-1", "wallet-io-2", ... from the shared counter.
 */
class IoThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "wallet-io-${counter.incrementAndGet()}")
}
