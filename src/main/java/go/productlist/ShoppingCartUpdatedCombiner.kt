package go.productlist

import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

/**
 * Wraps the cart and the Boolean into a ShoppingCartUpdated action, where the Boolean becomes
 * shouldShowOverload.
 */
class ShoppingCartUpdatedCombiner<T1, T2, R> : BiFunction<ShoppingCart, Boolean, ScreenAction> {
    override fun apply(t1: ShoppingCart, t2: Boolean): ScreenAction {
        return ShoppingCartUpdated(
            shoppingCart = t1,
            shouldShowOverload = t2
        )
    }
}
