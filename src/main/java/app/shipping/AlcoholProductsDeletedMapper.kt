/*
 * Wraps the cart state produced after alcohol products are removed into an AlcoholProductsDeleted
 * shipping action, unchanged.
 */
package app.shipping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

val alcoholProductsDeletedMapper: (LceStateGeneric<ShoppingCart, Throwable>) -> ShippingAction = {
    ShippingAction.AlcoholProductsDeleted(it)
}
