/*
 * RxJava Action that, depending on kind, either blocks on PingCoroutine for a WalletRx or pushes a
 * push-settings repository's stored values into its relays.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import io.reactivex.functions.Action
import kotlinx.coroutines.runBlocking
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepositoryImpl

class WalletRefreshAction(
    private val target: Any,
    private val kind: Int
) : Action {
    // kind picks the action; target is the object it works on
    override fun run() {
        when (kind) {
            0 -> runBlocking { PingCoroutine(target as WalletRx) }
            else -> {
                val repo = target as PushsettingRepositoryImpl
                // Start and end go out together as one Pair, before the allow-notifications flag
                // is emitted.
                repo.sleepRelay.accept(repo.pushPersistence.sleepStart to repo.pushPersistence.sleepEnd)
                val value = repo.pushPersistence.allowNotifications
                repo.allowNotificationsRelay.accept(value)
            }
        }
    }
}
