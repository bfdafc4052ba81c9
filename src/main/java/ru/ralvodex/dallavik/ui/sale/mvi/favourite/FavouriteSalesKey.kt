/*
 * Parcelable screen key whose createController builds a new FavouriteSalesController on each call.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class FavouriteSalesKey() : ScreenKey() {

  override fun createController(): Controller = FavouriteSalesController()
}
