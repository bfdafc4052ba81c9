/*
 * Callable that answers one of three queries, chosen by kind. With 0 it blocks on
 * HaveOtpCodeFunction built from a WalletRx and invokes it with the runBlocking scope. With 1 it
 * reads the onboarding persistence's mustShowKdAgreement flag. Any other value turns a cart-state
 * request into a ShoppingCartUpdated action.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardingsImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartAction
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartRequest

class MiscQueryTask(
    private val payload: Any,
    private val kind: Int
) : Callable<Any> {
    // kind picks the query; payload is the object it works on
    override fun call() = when (kind) {
        0 -> runBlocking { HaveOtpCodeFunction(payload as WalletRx)(this) }
        1 -> (payload as ModelOnboardingsImpl).onboardingPersistence.mustShowKdAgreement
        else -> {
            val request = payload as ShoppingCartRequest
            // Any ShoppingCartRequest other than UpdateShoppingCartState fails this cast with
            // ClassCastException.
            val liveCart = (request as ShoppingCartRequest.UpdateShoppingCartState).shoppingCartLive
            // Empty becomes ShoppingCart.EMPTY, so the action holds a plain ShoppingCart in both
            // cases.
            val cart = when (liveCart) {
                ShoppingCartLive.Empty -> ShoppingCart.EMPTY
                is ShoppingCartLive.Data -> liveCart.shoppingCart
            }
            ShoppingCartAction.ShoppingCartUpdated(cart)
        }
    }
}
