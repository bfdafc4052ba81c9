/*
 * Defines ConfirmState as a data-free ScreenAction object compared by identity.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

object ConfirmState : ScreenAction()
