/*
 * Defines MessageServerDismissed as a stateless ScreenAction singleton without arguments.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

object MessageServerDismissed : ScreenAction()
