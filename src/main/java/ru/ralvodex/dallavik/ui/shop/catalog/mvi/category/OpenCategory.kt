/*
 * Screen action carrying the MainCategory to open, compared by value.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory

data class OpenCategory(val category: MainCategory) : ScreenAction()
