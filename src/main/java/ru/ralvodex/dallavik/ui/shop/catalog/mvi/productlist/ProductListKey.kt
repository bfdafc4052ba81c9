/*
 * Parcelable screen key that carries the category id and promo flag, and builds a new
 * ProductListController, whose scope name and presenter come from these values.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ProductListKey(
    val categoryId: Int,
    val isPromo: Boolean
): ScreenKey() {
    override fun createController(): Controller = ProductListController()
}
