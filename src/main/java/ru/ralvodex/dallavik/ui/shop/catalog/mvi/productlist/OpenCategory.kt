/*
 * Screen action that carries the SimpleCategory to open from the product list.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory

data class OpenCategory(val category: SimpleCategory) : ScreenAction()
