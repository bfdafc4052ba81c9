/*
 * Parcelable screen key whose createController builds a new CategoryController on every call.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class CategoryKey : ScreenKey() {
    override fun createController(): Controller = CategoryController()
}
