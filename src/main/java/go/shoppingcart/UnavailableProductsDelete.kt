/*
 * Screen action with the same three fields as ShoppingCartUpdated, but a separate type that
 * handlers can match on.
 */
package go.shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

data class UnavailableProductsDelete(
        val shoppingCart: ShoppingCart,
        val serviceAvailable: Boolean,
        val expressDeliveryState: LceStateGeneric<Unit, Throwable>
) : ScreenAction()
