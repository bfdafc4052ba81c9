/*
 * Turns a trigger, the current cart and an integer pin state into a CheckHaveToSaveOptions screen
 * action.
 */
package app.rx.mapping

import go.ordering.ScreenAction
import io.reactivex.functions.Function3
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

class CheckOptionsMapper: Function3<Unit, ShoppingCart, Int, Any> {
    /**
     * The trigger's value is unused; only its emission makes the action appear.
     */
    override fun apply(trigger: Unit, cart: ShoppingCart, pinState: Int): Any {
        return ScreenAction.CheckHaveToSaveOptions(cart, pinState)
    }
}
