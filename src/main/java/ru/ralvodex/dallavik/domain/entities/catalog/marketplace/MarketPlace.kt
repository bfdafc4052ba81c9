package ru.ralvodex.dallavik.domain.entities.catalog.marketplace

import ru.ralvodex.dallavik.domain.entities.shoppingcart.IxvaRenDetails

/**
 * Services for one address; nothing here prevents an empty list.
 */
data class MarketPlace(
    val address: IxvaRenDetails,
    val services: List<MarketPlaceService>
)
