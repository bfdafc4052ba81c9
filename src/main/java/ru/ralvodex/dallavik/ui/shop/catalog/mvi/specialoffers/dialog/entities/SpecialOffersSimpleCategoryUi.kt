/*
 * Holds one category's id, label and product count for a filter row; being a data class, it
 * compares by value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.entities

data class SpecialOffersSimpleCategoryUi(
    val id: String,
    val label: String,
    val productsCount: Int
)
