/*
 * Runs one of two jobs chosen by taskId, casting the untyped constructor values to that job's
 * types, so a wrong type throws ClassCastException. Any id other than 0 takes the cart branch.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModelImpl

class `CartUpdateCallable`(private val target: Any?, private val argument: Any?, private val extra: Any?, private val taskId: Int) : Callable<Any?> {
    override fun call(): Any? {
        // taskId selects which of the combined tasks runs
        when (taskId) {
            0 -> {
                val walletRx = target as WalletRx
                val deviceId = argument as String
                val fcmToken = extra as String
                // runBlocking holds the calling thread until the device update ends.
                kotlinx.coroutines.runBlocking { walletRx.wallet.updateUserDevice(deviceId, fcmToken) }
                return Unit
            }
            else -> {
                val cartModel = target as ShoppingCartModelImpl
                val shoppingCart = argument as ShoppingCart
                val newItem = extra as CartItem
                // Each item whose id equals newItem's is swapped, e.g. ids [1, 2, 3] with new id 2
                // give [1, newItem, 3]; a null item list stays null.
                val items = shoppingCart.items?.map { item ->
                    if (item.id == newItem.id) {
                        newItem
                    } else {
                        item
                    }
                }
                return shoppingCart.copy(items = items)
            }
        }
    }
}
