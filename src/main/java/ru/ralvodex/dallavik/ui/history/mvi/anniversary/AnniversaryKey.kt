/*
 * Parcelable screen key whose factory builds a new AnniversaryController on each call.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AnniversaryKey : ScreenKey() {
  override fun createController(): Controller = AnniversaryController()
}
