/*
 * Screen action carrying an address suggestion state, held as an LceStateGeneric whose second type
 * argument is String.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest

data class UpdateAddressSuggest(
    val addressSuggest: LceStateGeneric<AddressSuggest, String>
) : ScreenAction()
