/*
 * Declares InvalidClicked as a ScreenAction object whose every use is identical.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

object InvalidClicked : ScreenAction()
