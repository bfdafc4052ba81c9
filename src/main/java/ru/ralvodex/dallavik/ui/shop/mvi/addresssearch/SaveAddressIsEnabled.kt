/*
 * Screen action carrying only the new enabled flag for saving.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

data class SaveAddressIsEnabled(
    val isEnabled: Boolean
) : ScreenAction()
