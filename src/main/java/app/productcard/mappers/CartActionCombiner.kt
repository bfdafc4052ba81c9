/*
 * Combines two stream values into a product-card screen action or a wallet response, with the
 * index choosing the branch.
 */
package app.productcard.mappers

import io.reactivex.functions.BiFunction
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.WalletResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

class CartActionCombiner(private val index: Int):BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any = when(index) {
        // A true flag leads to navigating to the cart. A false flag leads to an add-to-cart action
        // carrying the cart's shipping method type, which is null when the cart has no shipping
        // method.
        0 -> if((t1 as Boolean)) ScreenAction.ProductNavigateToCart else ScreenAction.ProductAddToCart((t2 as ShoppingCart).shippingMethod?.type)
        else -> {
            // Both casts are unchecked in their type arguments; the two values are passed on
            // unchanged.
            val walletResult = (t1 as LceStateGeneric<WalletAccountResult, Throwable>)
            val cardNumber = (t2 as String)

            WalletResponse(walletResult, cardNumber)
        }
    }
}
