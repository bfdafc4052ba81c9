/*
 * Screen action that carries the suggestion the user picked.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

data class AddressSuggestSelected(
    val addressSuggestUi: AddressSearchScreen.AddressSuggestUi
) : ScreenAction()
