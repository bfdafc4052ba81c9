/*
 * A parcelable screen key that builds a new MarketPlaceController each time one is requested.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class MarketPlaceKey : ScreenKey() {
  override fun createController(): Controller = MarketPlaceController()
}
