/*
 * Closed set of actions reduced for WalletActionsScreen: three argument-free events as singletons,
 * plus a refill click carrying a phone and account result, and a wallet state update.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.useraction

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

sealed class ScreenAction {

  object BackPressed : ScreenAction()

  object RefillDialogButtonClicked : ScreenAction()

  object RefillDialogDismissed : ScreenAction()

  data class RefillButtonClicked(
    val phone: String,
    val walletAccountResult: WalletAccountResult
  ) : ScreenAction()

  data class WalletState(
    val lceState: LceStateGeneric<Unit, Throwable>
  ) : ScreenAction()

}
