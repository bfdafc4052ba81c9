/*
 * Builds Epoxy model lists for address screens from search suggestions or saved shipping
 * addresses. Each suggestion becomes a suggestion row followed by a divider, so the list ends with
 * a divider. Saved addresses become selectable rows with a top spacer and spacers between them.
 * Row ids come from the full address hash, while dividers and spacers use string ids built from
 * the index.
 */
package ru.ralvodex.dallavik.ui.core.mappers.address

import com.airbnb.epoxy.EpoxyModel
import common.entities.ShippingAddressUi
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.items.Divider1ModelGray10_
import ru.ralvodex.dallavik.ui.core.views.AddressSuggestItemViewModel_
import ru.ralvodex.dallavik.ui.core.views.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.SelectableItemViewModel_

fun AddressSearchState.getUiModels(addressSelectedListener: (AddressSuggestDetails) -> Unit): List<EpoxyModel<*>> {
    val result: MutableList<EpoxyModel<*>> = mutableListOf()
    addresses
        .mapIndexed { index, details ->
            AddressSuggestItemViewModel_().apply {
                // The same full address gives the same id on every rebuild, so Epoxy can match
                // rows when diffing.
                id(details.fullAddress.hashCode())
                city(details.city)
                // The city line is shown only when the city is neither null nor empty.
                visibleCity(details.city.isNullOrEmpty().not())
                addressLine1(details.fullAddress)
                clickListener(KeyedClickListener(details) { addressSelectedListener(details) })
            } to Divider1ModelGray10_().apply {
                id("divider_$index")
            }
        }
        .forEach {
            result += it.first
            result += it.second
        }
    return result
}

fun List<ShippingAddressUi>.getUiModels(addressClickListener: (ShippingAddressUi) -> Unit): List<EpoxyModel<*>> {
    val result: MutableList<EpoxyModel<*>> = mutableListOf()
    result += BlankSpaceModelViewModel_().apply {
        id("top_space")
        heightResId(R.dimen.dp8)
    }
    val items = map { address ->
        SelectableItemViewModel_().apply {
            // As with suggestions, the id depends only on fullAddress, not on selection or
            // details.
            id(address.fullAddress.hashCode())
            title(address.fullAddress)
            description(address.details)
            clickListener(KeyedClickListener(address) { addressClickListener(address) })
            selected(address.isSelected)
        }
    }
    // E.g. 3 addresses give top_space, item, space_0, item, space_1, item, which is 6 models; an
    // empty list gives only top_space.
    items.forEachIndexed { index, item ->
        result += item
        // spacing only between items, not after the last one
        if (index < items.size - 1) {
            result += BlankSpaceModelViewModel_().apply {
                id("space_$index")
                heightResId(R.dimen.dp12)
            }
        }
    }
    return result
}
