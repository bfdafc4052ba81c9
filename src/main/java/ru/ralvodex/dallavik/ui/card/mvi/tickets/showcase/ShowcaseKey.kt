/*
 * Parcelable screen key whose createController builds a new ShowcaseController on each call.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ShowcaseKey : ScreenKey() {
  override fun createController(): Controller = ShowcaseController()
}
