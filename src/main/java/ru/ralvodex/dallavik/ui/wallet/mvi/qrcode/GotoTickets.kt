/*
 * Provides GotoTickets as a payload-free singleton subclass of ScreenAction.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

object GotoTickets : ScreenAction()
