/*
 * Parcelable screen key that opens the partner filter screen by creating a new
 * ShopsFilterController on each call.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ShopsFilterKey : ScreenKey() {
    override fun createController(): Controller {
        return ShopsFilterController()
    }
}
