/*
 * Defines every input the funding screen can receive: user gestures such as back, typing, chip
 * taps, buttons and the banner, plus events carrying an account-linking load state or a deeplink
 * string.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult

/**
 * Sealed, so a when over ScreenAction can be exhaustive without an else branch.
 */
sealed class ScreenAction {
    object BackPressed : ScreenAction()
    data class TextInput(val text: String) : ScreenAction()
    data class ChipSelected(val value: String) : ScreenAction()
    object ConfirmButton : ScreenAction()
    object ErrorBackButton : ScreenAction()
    object BannerClicked : ScreenAction()
    object WriteToSupportClicked : ScreenAction()
    data class AddBankState(val state: LceStateGeneric<BankAccountLinkageResult, Throwable>) : ScreenAction()
    data class DeeplinkEvent(val deeplink: String) : ScreenAction()
}
