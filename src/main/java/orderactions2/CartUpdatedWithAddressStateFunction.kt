/*
 * Turns a shopping cart into an Observable that emits two actions in order: the cart update first,
 * then an address-and-replacement-option state holding Content of Unit.
 */
package orderactions2

import io.reactivex.Observable

import kotlin.jvm.functions.Function1

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.ordercreation.Action

object CartUpdatedWithAddressStateFunction : Function1<ShoppingCart, Observable<Action>> {

    override fun invoke(it: ShoppingCart): Observable<Action> =
        Observable.just(
            Action.ShoppingCartUpdated(it),
            Action.ChangeAddressAndReplacementOptionState(LceStateGeneric.Content(Unit))
        )
}
