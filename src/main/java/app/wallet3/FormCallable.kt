/*
 * Blocks the calling thread with runBlocking while GetFormCoroutine runs with the stored query and
 * from/to values, then returns its result untyped.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class FormCallable(
    @JvmField val rx: WalletRx,
    @JvmField val query: String?,
    @JvmField val from: Int?,
    @JvmField val to: Int?
) : Callable<Any?> {
    override fun call(): Any? = runBlocking { GetFormCoroutine(rx, query, from, to).invokeSuspend() }
}
