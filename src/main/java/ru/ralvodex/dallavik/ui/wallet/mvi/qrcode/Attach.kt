/*
 * Field-less singleton action; reduce hands it to processAttach.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

public object Attach : ScreenAction()
