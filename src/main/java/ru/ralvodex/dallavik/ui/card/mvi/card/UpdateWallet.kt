/*
 * ScreenAction pairing a WalletAccountResult with a VersionInfo, which data class equality
 * compares together.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

data class UpdateWallet(val walletAccountResult: WalletAccountResult, val versionInfo: VersionInfo) : ScreenAction()
