/*
 * Names the unauthorized tabs screen as a parcelable key whose factory builds a new
 * UnauthorizedTabsController.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class UnauthorizedTabsKey : ScreenKey() {
    override fun createController(): Controller {
        return UnauthorizedTabsController()
    }
}
