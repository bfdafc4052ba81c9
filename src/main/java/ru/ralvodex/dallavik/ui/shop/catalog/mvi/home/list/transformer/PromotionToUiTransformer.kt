package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer

import ru.ralvodex.dallavik.domain.entities.catalog.promotions.main.MainPromotion
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.MainPromotionUi

/**
 * Takes the cart items (may be null) and the main promotions and builds each promotion's UI with
 * its products.
 */
interface PromotionToUiTransformer : (List<CartItem>?, List<MainPromotion>) -> List<MainPromotionUi> {
    override fun invoke(cartItems: List<CartItem>?, promotions: List<MainPromotion>): List<MainPromotionUi>
}
