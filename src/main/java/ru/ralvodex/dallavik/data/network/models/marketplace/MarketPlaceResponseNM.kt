package ru.ralvodex.dallavik.data.network.models.marketplace

import ru.ralvodex.dallavik.data.network.models.shoppingcart.IxvaRenNM

/**
 * The services offered at the user's address, together with that address.
 */
data class MarketPlaceResponseNM(
    val address: IxvaRenNM,
    val services: List<MarketPlaceServiceNM>
)
