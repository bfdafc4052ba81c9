/*
 * Declares GotoGames as one shared ScreenAction instance holding no fields.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

object GotoGames : ScreenAction()
