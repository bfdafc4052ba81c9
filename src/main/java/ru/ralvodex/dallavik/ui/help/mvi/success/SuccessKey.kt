/*
 * Parcelable navigation key with no fields; it creates a fresh SuccessController on each call.
 */
package ru.ralvodex.dallavik.ui.help.mvi.success

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class SuccessKey() : ScreenKey() {
  override fun createController(): Controller = SuccessController()
}
