/*
 * Adapts the search transformer's product conversion into a one-argument function, so a list of
 * ProductItem can be mapped to cart-aware UI wrappers.
 */
package app.mvi.listeners

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchResponseToUiTransformerImpl

/**
 * The same cart map is handed to the transformer for every item this mapper converts.
 */
class CartProductWrapperMapper(
    private val transformer: SearchResponseToUiTransformerImpl,
    private val cartItems: Map<Int, CartItem>
) : Function1<ProductItem, ShoppingCartProductWrapperUi> {
    override fun invoke(item: ProductItem): ShoppingCartProductWrapperUi {
        return transformer.productItemToUiTransformer(item, cartItems)
    }
}
