/*
 * Field-less singleton action; reduce hands it to processClearDialog.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

public object ClearDialog : ScreenAction()
