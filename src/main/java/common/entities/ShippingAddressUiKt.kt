package common.entities

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

/**
 * isSelected is dropped because ShippingAddress has no such field.
 */
fun ShippingAddressUi.toDomain() =
    ShippingAddress(
        city = city,
        street = street,
        house = house,
        flat = flat,
        entrance = entrance,
        floor = floor,
        fullAddress = fullAddress,
        shortAddress = shortAddress
    )

/**
 * isSelected is always false here, so a round trip loses the selection.
 */
fun ShippingAddress.toUi() =
    ShippingAddressUi(
        isSelected = false,
        city = city,
        street = street,
        house = house,
        flat = flat,
        entrance = entrance,
        floor = floor,
        fullAddress = fullAddress,
        shortAddress = shortAddress
    )
