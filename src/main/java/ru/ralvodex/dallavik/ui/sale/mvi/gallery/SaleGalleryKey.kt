/*
 * Parcelable screen key whose createController returns a new SaleGalleryController on every call.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.gallery

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
internal class SaleGalleryKey : ScreenKey() {
    override fun createController(): Controller {
        return SaleGalleryController()
    }

}
