/*
 * Callable with two modes sharing one untyped source field, chosen by which public constructor is
 * used. The primary constructor is private, so kind always matches the type held in source.
 */
package app.wallet3

import android.os.SystemClock
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

// Kind 0 fetches the version result; kind 1 waits and then rethrows the given error.
class VersionCheckCallable private constructor(
    @JvmField val kind: Int,
    @JvmField val delayMillis: Long,
    @JvmField val source: Any
) : Callable<Any?> {

    /**
     * Kind 1: source holds the error to rethrow.
     */
    constructor(delayMillis: Long, error: Throwable) : this(1, delayMillis, error)

    /**
     * Kind 0: source holds the WalletRx, and the delay goes to LibraryVersionCoroutine.
     */
    constructor(rx: WalletRx, delayMillis: Long) : this(0, delayMillis, rx)

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val rx = source as WalletRx
                return runBlocking(block = LibraryVersionCoroutine(rx, delayMillis))
            }
            else -> {
                val error = source as Throwable
                // Blocks the calling thread for the full delay, then throws the same Throwable
                // instance it was given.
                SystemClock.sleep(delayMillis)
                throw error
            }
        }
    }
}
