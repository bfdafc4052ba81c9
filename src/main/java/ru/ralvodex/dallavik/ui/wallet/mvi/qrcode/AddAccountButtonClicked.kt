/*
 * Field-less singleton action that reduce routes to processAddAccountButtonClicked.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

public object AddAccountButtonClicked : ScreenAction()
