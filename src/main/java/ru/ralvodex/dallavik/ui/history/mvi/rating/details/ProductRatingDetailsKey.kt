/*
 * A parcelable screen key holding an id, which creates a new ProductRatingDetailsController each
 * time it is used.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating.details

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ProductRatingDetailsKey(
    val id: String
) : ScreenKey() {
    override fun createController(): Controller {
        return ProductRatingDetailsController()
    }
}
