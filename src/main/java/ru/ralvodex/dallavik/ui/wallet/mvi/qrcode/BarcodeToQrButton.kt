/*
 * Field-less singleton action; reduce hands it to processBarcodeToQrButton.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

public object BarcodeToQrButton : ScreenAction()
