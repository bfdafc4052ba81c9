/*
 * Turns any Throwable into a ShoppingCartLoadingUpdated action whose state is Error, holding that
 * throwable.
 */
package app.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction

val shoppingCartErrorMapper: (Throwable) -> ShippingAction = { ShippingAction.ShoppingCartLoadingUpdated(LceStateGeneric.Error(it)) }
