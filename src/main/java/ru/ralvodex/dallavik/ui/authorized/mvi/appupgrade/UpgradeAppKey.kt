/*
 * A parcelable screen key whose only job is to create a new UpgradeAppController.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.appupgrade

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class UpgradeAppKey : ScreenKey(
) {
    override fun createController(): Controller = UpgradeAppController()
}
