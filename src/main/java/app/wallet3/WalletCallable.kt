/*
 * Performs one of four unrelated synchronous tasks chosen by kind, casting the untyped source to
 * the type that task needs. Kinds 0 to 2 are matched exactly, and any other value takes the
 * Customer branch. A source of the wrong type throws ClassCastException.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel

class WalletCallable(
    @JvmField val source: Any,
    @JvmField val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        return when (kind) {
            // Returns the user info fetched through the wallet.
            0 -> (source as WalletRx).wallet.getUserInfo()
            1 -> {
                val self = source as BiometricModelImpl
                self.repository.clearBiometrySettings()
                // Unit is returned so the Callable still yields a value after clearing biometry
                // settings.
                Unit
            }
            2 -> {
                val cart = source as ShoppingCart
                // Returns the cart with its items list replaced by an empty list and its other
                // properties unchanged.
                cart.copy(items = emptyList())
            }
            else -> {
                val customer = source as Customer
                customer.toNetworkModel()
            }
        }
    }
}
