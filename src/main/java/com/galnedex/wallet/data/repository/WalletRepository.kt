/*
 * Declares the store for a wallet session: fixed build values, the signed-in user, account and
 * funding data, cached version, FAQ and experiment results with their timestamps, the server's
 * public key as raw text and in parsed form, and a flow flagging that the user's device needs
 * updating.
 */
package com.galnedex.wallet.data.repository

import com.galnedex.wallet.domain.Faq
import com.galnedex.wallet.domain.FundingInfo
import com.galnedex.wallet.domain.WalletAccount
import java.security.PublicKey
import kotlinx.coroutines.flow.MutableStateFlow

interface WalletRepository {
    fun clear()
    fun clearVersionInfo()

    val buyerId: Int
    val appVersion: String
    val platform: String

    var authorizedPhone: String?

    var userId: Int?
    var account: WalletAccount?
    var fundingInfo: FundingInfo?
    var fundingInfoTimestamp: Long?

    var lastReceivedVersion: String?
    var lastReceivedVersionActualDescription: String?
    var lastReceivedVersionCurrentDescription: String?
    var lastReceivedVersionResult: String?
    var lastReceivedVersionUrl: String?
    var lastReceiverVersionTimestamp: Long?
    var lastReceivedLibraryVersion: String?

    var lastReceivedFaq: Faq?
    var lastReceivedFaqTimestamp: Long?

    val needUpdateUserDevice: MutableStateFlow<Boolean>

    /**
     * Only the raw key string is writable; the parsed key beside it is read-only.
     */
    var serverPublicKeyId: Int?
    val serverPublicKey: PublicKey?
    var serverPublicKeyRawString: String?

    var lastReceivedExperiment: String?
    var lastReceivedExperimentTimestamp: Long?
}
