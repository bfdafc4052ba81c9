/*
 * Pairs one suggested address with the list of marketplace services offered for it.
 */
package ru.ralvodex.dallavik.domain.entities.catalog.marketplace

import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails

data class MarketPlace(
    val address: AddressSuggestDetails,
    val services: List<MarketPlaceService>
)
