/*
 * Field-less singleton action; reduce hands it to processBankClicked.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

public object BankClicked : ScreenAction()
