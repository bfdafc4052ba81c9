/*
 * Builds the add-to-cart request body from domain items. The list function wraps each item's
 * conversion in one request object. Each item conversion maps the measure unit with its own mapper
 * and converts the quantity to Double.
 */
package ru.ralvodex.dallavik.repository.datamappers.catalog

import ru.ralvodex.dallavik.data.network.models.catalog.products.shoppingcart.ProductToShoppingCartNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.shoppingcart.ProductsToShoppingCartRequestNM
import ru.ralvodex.dallavik.domain.entities.catalog.products.shoppingcart.ProductToShoppingCart
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel

fun List<ProductToShoppingCart>.toNetworkModel(): ProductsToShoppingCartRequestNM {
    // An empty list gives a request holding an empty list, and item order is preserved.
    return ProductsToShoppingCartRequestNM(map { it.toNetworkModel() })
}


fun ProductToShoppingCart.toNetworkModel(): ProductToShoppingCartNM {
    return ProductToShoppingCartNM(
        productId = productId,
        measureUnitType = measureUnitType.toNetworkModel(),
        quantity = quantity.toDouble()
    )
}
