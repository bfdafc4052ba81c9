/*
 * Parcelable screen key whose createController builds a new SaleListController each time.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
internal class SaleListKey : ScreenKey() {
  override fun createController(): Controller = SaleListController()
}
