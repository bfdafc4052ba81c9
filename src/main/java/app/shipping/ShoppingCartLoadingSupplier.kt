/*
 * Each call returns a new ShoppingCartLoadingUpdated action that holds a Loading state.
 */
package app.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction

val shoppingCartLoadingSupplier: () -> ShippingAction = { ShippingAction.ShoppingCartLoadingUpdated(LceStateGeneric.Loading()) }
