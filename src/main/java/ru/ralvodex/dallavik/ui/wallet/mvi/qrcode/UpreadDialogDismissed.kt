/*
 * Stateless singleton action; all uses share one instance.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

object UpreadDialogDismissed : ScreenAction()
