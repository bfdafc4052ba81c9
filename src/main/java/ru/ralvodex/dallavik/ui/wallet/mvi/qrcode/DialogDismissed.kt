/*
 * Provides DialogDismissed, a singleton ScreenAction with no payload to carry.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

object DialogDismissed : ScreenAction()
