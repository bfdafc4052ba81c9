/*
 * Requests the product card model accepts, which here means only loading details by product id.
 */
package ru.ralvodex.dallavik.domain.shop.productcard.main

sealed class ProductCardRequest {
    data class ProductDetailsRequest(val productId: Int) : ProductCardRequest()
}
