/*
 * Screen action that carries an LceStateGeneric of ProductListResult and String for the initial
 * product list.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProductListInitial(val state: LceStateGeneric<ProductListResult, String>) : ScreenAction()
