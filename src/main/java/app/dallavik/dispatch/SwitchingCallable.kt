/*
 * Computes one result from an untyped payload when call runs, with tag picking the branch; each
 * branch casts payload to its expected type, so a mismatched pairing throws ClassCastException.
 */
package app.dallavik.dispatch

import com.galnedex.wallet.rx.utils.Lce
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import ru.ralvodex.dallavik.data.network.deliveryshop.DeliveryShopChangeRequest
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Coupon
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingRequest
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel

// Shared Rx callable; [tag] selects which action runs on [payload].
class SwitchingCallable(@JvmField val payload: Any, @JvmField val tag: Int) : Callable<Any> {
    override fun call(): Any = when (tag) {
        0 -> {
			payload as Ref.ObjectRef<Lce<Unit>>
			// Writes the copy back into the ref so later readers of it see loading cleared.
			payload.element = payload.element.copy(isLoading = false)
			payload.element
		}
        1  -> {
			val e = payload as ShippingRequest
			// A cart state that is not Data gives a null cart.
			ShippingAction.ShoppingCartUpdated(((e as ShippingRequest.UpdateShoppingCartLive).shoppingCartLive as? ShoppingCartLive.Data)?.shoppingCart)
		}
        2 -> {
			payload as String
			DeliveryShopChangeRequest(payload)
		}
        else  -> {
			payload as Coupon
			payload.toNetworkModel()
		}
}
}
