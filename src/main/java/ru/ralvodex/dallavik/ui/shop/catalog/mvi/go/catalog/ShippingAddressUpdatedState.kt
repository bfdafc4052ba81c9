/*
 * Carries an LceStateGeneric that holds a ShippingAddress as content and a String as its error
 * type.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

data class ShippingAddressUpdatedState(val state: LceStateGeneric<ShippingAddress, String>) : ScreenAction()
