/*
 * Builds an Rx Action that blocks its thread while walletChannelCoroutine runs for the given
 * channel.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import io.reactivex.functions.Action
import kotlinx.coroutines.runBlocking

internal fun BlockingWalletAction(
    target: WalletRx,
    channel: Int,
): Action = Action { runBlocking { walletChannelCoroutine(target, channel) } }
