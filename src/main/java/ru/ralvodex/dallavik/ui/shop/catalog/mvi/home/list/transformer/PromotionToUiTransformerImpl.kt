/*
 * Converts the main promotions into UI sections, keeping each promotion's category and product
 * order. Cart items are indexed once by product id. Every product in every promotion then goes
 * through ProductItemToUiTransformer with that shared map, so each card shows its current cart
 * state.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer

import javax.inject.Inject

import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.catalog.promotions.main.MainPromotion
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.MainPromotionUi

class PromotionToUiTransformerImpl @Inject constructor(
    private val productItemToUiTransformer: ProductItemToUiTransformer
) : PromotionToUiTransformer {
    override fun invoke(
        cartItems: List<CartItem>?,
        promotions: List<MainPromotion>
    ): List<MainPromotionUi> {

        // A null cart list yields a null map, so every product gets a zero-quantity card. If
        // product ids repeat, associateBy keeps the last item.
        val cartItemsMap = cartItems?.associateBy { it.productId }

        return promotions.map { p ->
            val productsUi = p.products.map {
                productItemToUiTransformer.invoke(
                    productItem = it,
                    cartItemMap = cartItemsMap
                )
            }

            MainPromotionUi(
                category = p.category,
                products = productsUi
            )
        }
    }
}
