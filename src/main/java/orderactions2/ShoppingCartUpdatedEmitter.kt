/*
 * Produces the same single-action Observable as CartUpdatedObservable: one ShoppingCartUpdated for
 * the given cart, then completion.
 */
package orderactions2

import io.reactivex.Observable

import kotlin.jvm.functions.Function1

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.ordercreation.Action

object ShoppingCartUpdatedEmitter : Function1<ShoppingCart, Observable<Action>> {

    override fun invoke(it: ShoppingCart): Observable<Action> = Observable.just(Action.ShoppingCartUpdated(it))
}
