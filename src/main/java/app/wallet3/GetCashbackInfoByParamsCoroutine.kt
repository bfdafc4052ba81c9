/*
 * Holds the four request values and forwards them, in constructor order, to the wallet's cashback
 * lookup when invokeSuspend is awaited.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

class `GetCashbackInfoByParamsCoroutine`(private val walletRx: WalletRx, private val appVersion: Int, private val appCode: String, private val bundleId: Boolean, private val deviceId: String) {
    suspend fun invokeSuspend(): Any? {
        return walletRx.wallet.getCashbackInfo(appVersion, appCode, bundleId, deviceId)
    }
}
