/*
 * Parcelable key whose only job is to create a new DefaultScreenController each time
 * createController runs.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class DefaultScreenKey : ScreenKey() {
  override fun createController(): Controller =
    DefaultScreenController()
}
