/*
 * Action carrying one Long timer value, with no range check here.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

data class UpdateTimer(val value: Long) : ScreenAction()
