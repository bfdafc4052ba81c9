/*
 * A function-typed contract that turns one AddressSuggestDetails into an AddressSuggestUi.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails

interface AddressSuggestToUiTransformer : (AddressSuggestDetails) -> AddressSearchScreen.AddressSuggestUi
