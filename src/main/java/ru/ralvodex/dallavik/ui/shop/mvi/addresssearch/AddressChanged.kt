/*
 * Screen action carrying an address string, handled by processAddressChanged.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

data class AddressChanged(val address: String): ScreenAction()
