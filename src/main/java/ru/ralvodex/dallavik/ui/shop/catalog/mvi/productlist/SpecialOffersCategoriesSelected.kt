/*
 * Screen action carrying a set of selected special-offer category strings.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

data class SpecialOffersCategoriesSelected(val selectedCategories: Set<String>) : ScreenAction()
