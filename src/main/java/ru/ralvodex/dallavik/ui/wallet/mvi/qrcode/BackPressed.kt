/*
 * Field-less singleton action; reduce hands it to processBackPressed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

public object BackPressed : ScreenAction()
