/*
 * Parcelable screen key that builds a new AppRateController each time a controller is requested.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AppRateKey : ScreenKey() {

    override fun createController(): Controller = AppRateController()

}
