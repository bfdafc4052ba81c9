/*
 * Parcelable screen key that yields the catalog screen's Conductor controller.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class CatalogKey : ScreenKey() {

    /**
     * Creates a new CatalogController on every call and caches none.
     */
    override fun createController(): Controller = CatalogController()
}
