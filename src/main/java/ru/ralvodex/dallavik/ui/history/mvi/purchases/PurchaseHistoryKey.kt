/*
 * Parcelable screen key that creates a new PurchaseHistoryController each time one is requested.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class PurchaseHistoryKey : ScreenKey() {

  override fun createController(): Controller = PurchaseHistoryController()
}
