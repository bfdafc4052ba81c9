/*
 * Returns the result of one of two calls, chosen by k: 0 sends a ShippingMethodsRequestNM to the
 * shop API's changeShippingMethod, and any other k passes a ShoppingCart to the cart data source's
 * update.
 */
package app.mappers5

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingMethodsRequestNM
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.repository.shop.DeliveryRepositoryImpl

/**
 * Mapper for a delivery request
 */

class DeliveryRequestMapper(private val obj: DeliveryRepositoryImpl, private val k: Int) :
    Function<Any, Any> {
    override fun apply(t: Any): Any? {
        // If t is not the type the branch for k expects, the cast throws ClassCastException.
        return when (k) {
            0 -> {
                    obj.shopApi.changeShippingMethod(
                        (t as ShippingMethodsRequestNM)
                    )
            }
            else -> {
                obj.shoppingCartDataSource.update((t as ShoppingCart))
            }
        }
    }
}
