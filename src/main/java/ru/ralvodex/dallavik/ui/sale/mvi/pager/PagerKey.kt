/*
 * Parcelable screen key that opens the sales pager by creating a new PagerController each time.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class PagerKey : ScreenKey() {
  override fun createController(): Controller {
    return PagerController()
  }
}
