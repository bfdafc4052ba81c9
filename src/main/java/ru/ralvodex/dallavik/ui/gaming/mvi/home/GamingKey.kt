/*
 * Parcelable screen key whose createController builds a new GamingController on every call.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class GamingKey : ScreenKey() {

  override fun createController(): Controller = GamingController()
}
