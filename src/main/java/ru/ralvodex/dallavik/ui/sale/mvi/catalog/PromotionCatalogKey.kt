/*
 * Parcelable screen key for the promotion catalog screen.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.catalog

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class PromotionCatalogKey : ScreenKey() {

    /**
     * Each call creates a new controller instance.
     */
    override fun createController(): Controller {
        return PromotionCatalogController()
    }

}
