/*
 * Callable that picks one of three conversions by its kind field and casts its untyped argument to
 * the type that conversion needs.
 */
package app.shoppingcart.actions

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartRequest
import ru.ralvodex.dallavik.domain.shops.DeliveryShopsModelImpl
import ru.ralvodex.dallavik.domain.shops.ShopsModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toShippingMethodsRequest
import java.util.concurrent.Callable

class StateUpdateCallable(
    val argument: Any?,
    val kind: Int
) :
    Callable<Any?> {
    /**
     * Kind 0 needs an UpdateScreenEventState, kind 1 an UpdateLocation, any other value a
     * ShippingMethodType; a mismatched or null argument makes the cast throw.
     */
    override fun call(): Any? = when (kind) {
        0 -> ShoppingCartAction.ScreenEventStateUpdated((argument as ShoppingCartRequest.UpdateScreenEventState).screenEvent)
        // This branch yields a shops-model effect rather than a cart action, so callers cannot
        // assume the result is a ShoppingCartAction.
        1 -> DeliveryShopsModelImpl.Effect.LocationUpdated((argument as ShopsModel.Wish.UpdateLocation).location)
        else -> (argument as ShippingMethodType).toShippingMethodsRequest()
    }
}
