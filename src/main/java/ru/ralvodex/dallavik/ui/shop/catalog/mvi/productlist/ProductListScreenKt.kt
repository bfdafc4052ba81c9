/*
 * Builds scope names that share one prefix but differ per category and promo flag.
 */
@file:JvmName("ProductListScreenKt")

package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

const val PRODUCT_LIST_SCOPE = "ProductListScreenScope"

/**
 * For categoryId 5 and isPromo true, this returns "ProductListScreenScope:5:true".
 */
fun getProductListScopeName(categoryId: Int, isPromo: Boolean): String {
    return "$PRODUCT_LIST_SCOPE:$categoryId:$isPromo"
}
