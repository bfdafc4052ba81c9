/*
 * Turns a shipping-method list into an Observable that emits ShippingMethodsLoaded, then a cart
 * state of Content(Unit), in that order, and then completes.
 */
package app.shipping

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction

val shippingMethodsWithCartMapper: (List<ShippingMethod>) -> Observable<ShippingAction> = {
    Observable.just(
            ShippingAction.ShippingMethodsLoaded(it),
            ShippingAction.ShoppingCartLoadingUpdated(LceStateGeneric.Content(Unit))
    )
}
