/*
 * A parcelable screen key that creates a new ReplacementOptionsController whenever
 * createController is called.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ReplacementOptionsKey : ScreenKey() {

    override fun createController(): Controller = ReplacementOptionsController()

}
