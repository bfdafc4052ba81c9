/*
 * Turns a shopping cart into an Observable that emits a single Action.ShoppingCartUpdated for that
 * cart and then completes.
 */
package orderactions2

import io.reactivex.Observable

import kotlin.jvm.functions.Function1

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.ordercreation.Action

object CartUpdatedObservable : Function1<ShoppingCart, Observable<Action>> {

    override fun invoke(it: ShoppingCart): Observable<Action> = Observable.just(Action.ShoppingCartUpdated(it))
}
