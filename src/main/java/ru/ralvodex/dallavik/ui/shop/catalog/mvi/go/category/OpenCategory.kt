/*
 * Screen action that asks to open the given SimpleCategory.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory

data class OpenCategory(val category: SimpleCategory) : ScreenAction()
