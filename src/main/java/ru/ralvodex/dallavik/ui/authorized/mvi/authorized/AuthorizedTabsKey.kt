/*
 * Parcelable screen key for the tabs screen. Its tab (CARD by default) becomes the presenter's
 * starting tab, and createController builds the controller.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab

@Parcelize
class AuthorizedTabsKey(
    val tab: AuthorizedTab = AuthorizedTab.CARD
) : ScreenKey() {
    override fun createController(): Controller = AuthorizedTabsController()
}
