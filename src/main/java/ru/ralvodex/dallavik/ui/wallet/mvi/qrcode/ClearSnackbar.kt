/*
 * Declares a stateless singleton ScreenAction, so each dispatch shares one instance.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

object ClearSnackbar : ScreenAction()
