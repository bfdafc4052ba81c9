/*
 * Builds the favorites list state by converting each favorite item through
 * ProductItemToUiTransformer, with cart entries looked up by product id. It then marks alcohol
 * products as age-restricted when the user is not an adult, and pairs the list with the response's
 * pageable data.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.transformers

import javax.inject.Inject
import ru.ralvodex.dallavik.domain.entities.favorite.FavoriteResponse
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.ShoppingCartProductWrapperUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductItemToUiTransformer

class FavoritesToUiTransformerImpl @Inject constructor(
    private val productItemToUiTransformer: ProductItemToUiTransformer
) : FavoritesToUiTransformer {

    override fun invoke(
        cartItems: List<CartItem>?,
        favoritesResponse: FavoriteResponse,
        isUserAdult: Boolean
    ): FavoritesScreen.FavoritesListState {
        // A null cart stays null here rather than becoming an empty map; if product ids repeat,
        // associateBy keeps the last cart item for that id.
        val cartItemsById = cartItems?.associateBy { it.productId }
        return favoritesResponse.items
            .map { productItemToUiTransformer(it, cartItemsById) }
            .map { product ->
                if (!isUserAdult && product.isAlcohol) {
                    product.copy(isAgeRestriction = true)
                } else {
                    product
                }
            }
            .let { FavoritesScreen.FavoritesListState(it, favoritesResponse.pageable) }
    }
}
