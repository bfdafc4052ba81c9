package ru.ralvodex.dallavik.data.network.models.marketplace

import ru.ralvodex.dallavik.data.network.models.shoppingcart.AddressSuggestNM

/**
 * The services offered at the user's address, together with that address.
 */
data class MarketPlaceResponseNM(
    val address: AddressSuggestNM,
    val services: List<MarketPlaceServiceNM>
)
