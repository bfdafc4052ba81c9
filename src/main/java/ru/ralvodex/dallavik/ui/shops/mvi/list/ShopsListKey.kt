/*
 * A parcelable screen key whose only job is to build the shops list controller.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ShopsListKey : ScreenKey() {
    override fun createController(): Controller = ShopsListController()
}
