/*
 * Parcelable screen key that creates a new WelcomeController on every call.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class WelcomeKey : ScreenKey() {

    override fun createController(): Controller {
        return WelcomeController()
    }
}
