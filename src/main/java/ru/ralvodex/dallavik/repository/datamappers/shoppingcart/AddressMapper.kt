/*
 * Converts shipping addresses between the domain ShippingAddress and Address types, the network
 * models and the database model, and converts address suggestion responses into domain types.
 * Network and database addresses are copied field by field into ShippingAddress, and list
 * responses map each item in order. An Address becomes a request carrying only its house-zone
 * fields and location. The only default is a null network fullAddress becoming an empty string.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import ru.ralvodex.dallavik.data.network.models.shoppingcart.AddressSuggestNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.AddressSuggestResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressRequestNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressResponseNM
import ru.ralvodex.dallavik.data.storage.db.shop.model.shipping.ShippingAddressDB
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

/**
 * Arguments are positional, so their order must match the ShippingAddressDB constructor
 * parameters.
 */
fun ShippingAddress.toDB(): ShippingAddressDB {
    return ShippingAddressDB(
        city,
        street,
        house,
        flat,
        entrance,
        floor,
        fullAddress,
        shortAddress
    )
}

/**
 * Maps every item in order; an empty items list gives an empty list.
 */
fun ShippingAddressResponseNM.toDomainModel(): List<ShippingAddress> {
    return items.map {
        it.toDomainModel()
    }
}

/**
 * Only flat, entrance and floor from houseZone plus the location are copied into the request.
 */
fun Address.toNetworkModel(): ShippingAddressRequestNM {
    return ShippingAddressRequestNM(
        flat = this.houseZone.flat,
        entrance = this.houseZone.entrance,
        floor = this.houseZone.floor,
        location = this.location
    )
}

/**
 * A null fullAddress becomes an empty string, while shortAddress is passed through unchanged.
 */
fun ShippingAddressNM.toDomainModel(): ShippingAddress {
    return ShippingAddress(
        city = this.city,
        street = this.street,
        house = this.house,
        flat = this.flat,
        entrance = this.entrance,
        floor = this.floor,
        fullAddress = this.fullAddress ?: "",
        shortAddress = this.shortAddress
    )
}

/**
 * Suggestion items are mapped in order and suggest_error is carried over as is, so callers receive
 * both the list and any error.
 */
fun AddressSuggestResponseNM.toDomainModel(): AddressSuggest {
    return AddressSuggest(
        items.map { it.toDomainModel() },
        this.suggest_error
    )
}

/**
 * Only city, street, house and full_address are copied into the details.
 */
fun AddressSuggestNM.toDomainModel(): AddressSuggestDetails {
    return AddressSuggestDetails(
        city = this.city,
        street = this.street,
        house = this.house,
        fullAddress = this.full_address
    )
}

/**
 * Field-for-field copy with no defaults, the reverse of ShippingAddress.toDB.
 */
fun ShippingAddressDB.toDomainModel(): ShippingAddress {
    return ShippingAddress(
        city = this.city,
        street = this.street,
        house = this.house,
        flat = this.flat,
        entrance = this.entrance,
        floor = this.floor,
        fullAddress = this.fullAddress,
        shortAddress = this.shortAddress
    )
}
