package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import io.reactivex.functions.Action
import kotlinx.coroutines.runBlocking

// Source 0 logs the wallet out; any other source runs the given function.
internal fun DispatchAction(
    target: Any,
    source: Int,
): Action {
    // Source is checked each time the action runs; a target of the wrong type throws
    // ClassCastException then.
    return Action {
        when (source) {
            0 -> runBlocking { (target as WalletRx).wallet.logout() }
            else -> (target as () -> Any?).invoke()
        }
    }
}
