/*
 * Makes an Rx Action that blocks its thread until the wallet's OTP code request for mode finishes.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import io.reactivex.functions.Action
import kotlinx.coroutines.runBlocking

internal fun OtpRequestAction(
    target: WalletRx,
    mode: Int,
): Action {
    return Action { runBlocking { target.wallet.requestOtpCodes(mode) } }
}
