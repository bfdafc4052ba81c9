/*
 * Parcelable screen key whose createController returns a new AboutAppController on each call.
 */
package ru.ralvodex.dallavik.ui.help.mvi.aboutapp

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AboutAppKey : ScreenKey() {
    override fun createController(): Controller {
        return AboutAppController()
    }
}
