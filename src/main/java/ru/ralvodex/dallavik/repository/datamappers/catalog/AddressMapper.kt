/*
 * Converts a domain shipping address into the network request model.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressRequestNM
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

/**
 * Arguments are positional, so their order must match ShippingAddressRequestNM's constructor
 * parameters.
 */
fun ShippingAddress.toRequest(): ShippingAddressRequestNM = ShippingAddressRequestNM(
    flat,
    entrance,
    floor,
    fullAddress
)
