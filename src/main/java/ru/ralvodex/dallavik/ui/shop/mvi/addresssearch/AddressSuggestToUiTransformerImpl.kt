/*
 * Turns a domain suggestion into its display form. It builds a first line and a city from street,
 * house and city when they are present, and otherwise falls back to the full address alone.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import javax.inject.Inject
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails

class AddressSuggestToUiTransformerImpl @Inject constructor() : AddressSuggestToUiTransformer {
    override fun invoke(address: AddressSuggestDetails): AddressSearchScreen.AddressSuggestUi {
        // The split needs both a non-blank city and a non-blank street. For example, street
        // Lenina, house 5 and city Omsk give "Lenina, 5" with Omsk, while a blank city gives
        // fullAddress with a null city.
        val (addressLine1, city) =
            if (address.city.isNullOrBlank()) {
                address.fullAddress.orEmpty() to null
            } else {
                if (address.street.isNullOrBlank()) {
                    address.fullAddress.orEmpty() to null
                } else {
                    if (address.house.isNullOrBlank()) {
                        // The !! holds because the enclosing branch has already checked that
                        // street is not blank.
                        address.street!! to address.city
                    } else {
                        "${address.street}, ${address.house}" to address.city
                    }
                }
            }
        // City is null in both fallback branches, so it is false there and true in the split
        // branches.
        val isVisibleCity =
            !city.isNullOrBlank()
        return AddressSearchScreen.AddressSuggestUi(
            addressLine1 = addressLine1,
            city = city,
            fullAddress = address.fullAddress.orEmpty(),
            isVisibleCity = isVisibleCity
        )
    }
}
