/*
 * Payload-free object Action; a single shared instance represents every dispatch.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

object HistoryAddressesDialogDismissed : Action()
