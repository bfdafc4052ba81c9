/*
 * Screen action that carries a wallet account result and an integer PIN state.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

data class CardOnlineClick(
    val walletResult: WalletAccountResult,
    val pinState: Int
) : ScreenAction()
