/*
 * Action wrapping one WalletAccountResult as-is, with no load-state wrapper.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

data class UpdateMessageServer(val wallet: WalletAccountResult) : ScreenAction()
