/*
 * Parcelable screen key holding the id for this screen and creating its controller.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class SubCategoryKey(val id: Int) : ScreenKey() {
    override fun createController(): Controller = SubCategoryController()
}
