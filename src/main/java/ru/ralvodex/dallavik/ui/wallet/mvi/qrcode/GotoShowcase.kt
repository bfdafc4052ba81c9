/*
 * Defines GotoShowcase as an object ScreenAction, so no per-event state exists.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

object GotoShowcase : ScreenAction()
