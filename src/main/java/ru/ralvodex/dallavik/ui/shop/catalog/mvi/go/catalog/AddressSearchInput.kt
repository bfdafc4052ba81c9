/*
 * Action carrying the typed address search text to processAddressSearchInput.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

data class AddressSearchInput(val input: String) : ScreenAction()
