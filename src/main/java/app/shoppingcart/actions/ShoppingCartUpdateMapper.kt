/*
 * Function object that turns a cart into an Observable emitting one ShoppingCartUpdated action and
 * then completing, so it fits where an Observable of actions is expected.
 */
package app.shoppingcart.actions

import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction

object ShoppingCartUpdateMapper : Function1<ShoppingCart, Observable<ShoppingCartAction>> {
    override fun invoke(cart: ShoppingCart): Observable<ShoppingCartAction> =
        Observable.just(ShoppingCartAction.ShoppingCartUpdated(cart))
}
