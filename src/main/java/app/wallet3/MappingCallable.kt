/*
 * Builds a Callable in which transformMode picks how value becomes the result: a wallet coroutine,
 * a function call, a cast, a cart filter or a model mapping.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import kotlinx.coroutines.runBlocking
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Coupon
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel
import java.util.concurrent.Callable

internal fun MappingCallable(
    value: Any?,
    transformMode: Int,
): Callable<Any?> = Callable {
    // Casts happen inside call, so a value of the wrong type fails only when the Callable runs,
    // and every mode outside 0 to 4 takes the product-params branch.
    when (transformMode) {
        0 -> runBlocking { walletStringCoroutine(value as WalletRx) }
        1 -> (value as () -> Any?).invoke()
        2 -> value as String
        // Available cart items only; null when there is no cart or no items.
        3 -> (value as ShoppingCart?)?.items?.filter { it.isAvailable }
        4 -> (value as Coupon).toNetworkModel()
        else -> (value as ProductListParams).toDomainModel()
    }
}
