/*
 * Screen key whose only job is to create a new MoreController.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class MoreKey : ScreenKey() {

    override fun createController(): Controller = MoreController()

}
