/*
 * Emits an Action.AddressUpdated that carries the shipping address given at construction as
 * Content.
 */
package catalog

import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action
import ru.ralvodex.base.domain.entities.LceStateGeneric

class AddressUpdatedObservableSupplier(private val address: ShippingAddress) : () -> Observable<Action.AddressUpdated> {

    /**
     * Each call builds a new Observable that emits this one action and then completes, with no
     * Loading step before it.
     */
    override fun invoke(): Observable<Action.AddressUpdated> =
        Observable.just(Action.AddressUpdated(LceStateGeneric.Content(address)))
}
