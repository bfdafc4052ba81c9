/*
 * Builds the product list screen state from one loaded ProductListWithCategories and the current
 * cart contents. It picks a header kind from the parent title and drops the categories unless
 * asked to keep them. Each product is converted through ProductItemToUiTransformer together with a
 * lookup of cart items by product id.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.transformers

import javax.inject.Inject

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.transformer.ProductItemToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.ProductListHeaderUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.ProductListUiState

class ProductListToUiTransformerImpl @Inject constructor(
    private val productItemToUiTransformer: ProductItemToUiTransformer
) : ProductListToUiTransformer {

    override fun invoke(
        cartItems: List<CartItem>?,
        productListWithCategories: ProductListWithCategories,
        isNeedAddCategories: Boolean
    ): ProductListUiState {
        // A null cart stays a null map and is passed as is to every product conversion. If two
        // cart items share a productId, associateBy keeps the later one.
        val localCartItemsMap = cartItems?.associateBy(
            keySelector = { it.productId }
        )
        // A null or blank parent title gives a Simple header with the title alone. For example,
        // the parent title "Drinks" gives Extended(title, "Drinks").
        val header = productListWithCategories.parentTitle?.let { parentTitle ->
            if (parentTitle.isBlank()) {
                ProductListHeaderUi.Simple(productListWithCategories.title)
            } else {
                ProductListHeaderUi.Extended(
                    name = productListWithCategories.title,
                    parentName = parentTitle
                )
            }
        } ?: ProductListHeaderUi.Simple(productListWithCategories.title)
        val categories = if (isNeedAddCategories) productListWithCategories.categories else emptyList()
        val products = productListWithCategories.products
        val productsUi =
            products.map { item ->
                productItemToUiTransformer(item, localCartItemsMap)
            }
        return ProductListUiState(
            header = header,
            categoryList = categories,
            filterSubcategories = productListWithCategories.filterSubcategories,
            productList = productsUi
        )
    }
}
