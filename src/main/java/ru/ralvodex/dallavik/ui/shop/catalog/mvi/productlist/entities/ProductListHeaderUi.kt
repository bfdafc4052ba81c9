/*
 * Sealed header model, so a when over it stays exhaustive: either a name alone, or a name plus a
 * parent name.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities

sealed class ProductListHeaderUi {
    data class Simple(
        val name: String
    ) : ProductListHeaderUi()

    data class Extended(
        val name: String,
        val parentName: String
    ) : ProductListHeaderUi()
}
