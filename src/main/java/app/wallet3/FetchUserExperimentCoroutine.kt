/*
 * Suspend function passing experiment, user, criterion, version and session id unchanged to the
 * wallet's getUserExperiment.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx

suspend fun fetchUserExperiment(
    walletRx: WalletRx,
    experiment: String,
    user: String,
    criterion: String,
    version: String,
    sessionId: Long
) = walletRx.wallet.getUserExperiment(experiment, user, criterion, version, sessionId)
