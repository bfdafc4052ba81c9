package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success

/**
 * What the "account created" screen reacts to: its buttons, the PIN sheet, and the answer to
 * whether a PIN is already set.
 */
sealed class SuccessAction {
    object Next : SuccessAction()
    object SkipPassword : SuccessAction()
    object Close : SuccessAction()
    object DialogDismissed : SuccessAction()
    data class PinState(val exists: Boolean) : SuccessAction()
}
