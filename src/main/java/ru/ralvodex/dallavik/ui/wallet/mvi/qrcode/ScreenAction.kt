/*
 * Sealed root of the screen actions; its subclasses must share this package and module.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

sealed class ScreenAction
