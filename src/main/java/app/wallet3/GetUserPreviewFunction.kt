/*
 * Suspend function object that ignores its CoroutineScope. It passes the flag and three strings,
 * in constructor order, to rx.wallet.getUserPreview and returns the result untyped.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import kotlinx.coroutines.CoroutineScope

class GetUserPreviewFunction(
    @JvmField val rx: WalletRx,
    @JvmField val includeDetails: Boolean,
    @JvmField val firstArg: String,
    @JvmField val secondArg: String,
    @JvmField val thirdArg: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        rx.wallet.getUserPreview(includeDetails, firstArg, secondArg, thirdArg)
}
