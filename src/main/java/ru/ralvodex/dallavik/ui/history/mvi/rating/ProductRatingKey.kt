/*
 * Parcelable screen key whose createController builds a new ProductRatingController on every call.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ProductRatingKey : ScreenKey() {
    override fun createController(): Controller = ProductRatingController()
}
