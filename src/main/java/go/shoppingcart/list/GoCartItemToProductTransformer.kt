/*
 * Declares the contract for turning one cart item, with its currency and optional overload list,
 * into a screen Product; as a function type, an implementation can be called directly.
 */
package go.shoppingcart.list

import go.shoppingcart.GoShoppingCartScreen
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Currency
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem

interface GoCartItemToProductTransformer :
    (CartItem, Currency, List<OverloadItem>?) -> GoShoppingCartScreen.Product {
    override fun invoke(
        cartItem: CartItem,
        currency: Currency,
        overloadItems: List<OverloadItem>?
    ): GoShoppingCartScreen.Product
}
