/*
 * A parcelable screen key carrying an optional product item and an optional id. It creates a new
 * GoProductCardController, whose createPresenter reads both fields.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

@Parcelize
class GoProductCardKey(
  val productItem: ProductItem?,
  val productId: Int?
) : ScreenKey() {
  override fun createController(): Controller = GoProductCardController()
}
