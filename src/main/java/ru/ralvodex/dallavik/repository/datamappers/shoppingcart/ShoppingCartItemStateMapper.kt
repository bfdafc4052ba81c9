/*
 * Builds the request that sends cart item states to the network, mapping every item's id, type and
 * quantity.
 */
package ru.ralvodex.dallavik.repository.datamappers.shoppingcart

import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShoppingCartItemStateNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShoppingCartItemsStateRequestNM
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemStateList

fun ShoppingCartItemStateList.toNetworkModel(): ShoppingCartItemsStateRequestNM {
    // Items keep their order, and an empty list gives a request with no items.
    val itemsToSend = items.map { state -> state.toNetworkModel() }
    return ShoppingCartItemsStateRequestNM(itemsToSend)
}

fun ShoppingCartItemState.toNetworkModel() = ShoppingCartItemStateNM(
    id,
    currentType.toNetworkModel(),
    quantity.toDouble()
)
