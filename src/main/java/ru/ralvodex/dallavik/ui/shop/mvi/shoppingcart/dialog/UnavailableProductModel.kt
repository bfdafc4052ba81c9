/*
 * Plain row data: price, subtotal and quantity are strings, and image may be null.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog

data class UnavailableProductModel(
    val id: Int,
    val name: String,
    val price: String,
    val image: String?,
    val subtotal: String,
    val quantity: String
)
