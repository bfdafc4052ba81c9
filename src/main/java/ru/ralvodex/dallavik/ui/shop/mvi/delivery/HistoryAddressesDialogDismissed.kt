/*
 * Payload-free singleton Action for dismissing the history addresses dialog, with one shared
 * instance.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery

object HistoryAddressesDialogDismissed : Action()
