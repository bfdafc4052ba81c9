/*
 * Stateless action declared as a singleton object, so every use is the same instance.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

object TickedDialogDismissed : ScreenAction()
