/*
 * Screen action that carries an LceStateGeneric for the list of ShippingAddress values, with
 * String as its second type.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

data class ShippingAddressesState(
        val state: LceStateGeneric<List<ShippingAddress>, String>
) : ScreenAction()
