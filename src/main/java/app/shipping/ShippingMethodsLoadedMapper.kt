/*
 * Turns a loaded shipping-method list into an Observable that emits ShippingMethodsLoaded, then a
 * cart state of Content(Unit), in that order, and completes.
 */
package app.shipping

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethod
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction

val shippingMethodsLoadedMapper: (List<ShippingMethod>) -> Observable<ShippingAction> = {
    Observable.just(
            ShippingAction.ShippingMethodsLoaded(it),
            ShippingAction.ShoppingCartLoadingUpdated(LceStateGeneric.Content(Unit))
    )
}
