/*
 * Payload-free singleton action that the reducer routes to processAddressSearchDialogDismissed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

object AddressSearchDialogDismissed : ScreenAction()
