/*
 * Screen action carrying the updated shopping cart, a service availability flag and the express
 * delivery state.
 */
package go.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class ShoppingCartUpdated(
        val shoppingCart: ShoppingCart,
        val serviceAvailable: Boolean,
        val expressDeliveryState: LceStateGeneric<Unit, Throwable>
) : ScreenAction()
