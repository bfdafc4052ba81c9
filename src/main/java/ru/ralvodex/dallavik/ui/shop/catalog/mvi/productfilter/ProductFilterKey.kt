/*
 * Parcelable screen key that carries the category id and creates the filter controller, which
 * reads that id when building its presenter.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ProductFilterKey(
  val categoryId: Int
) : ScreenKey() {

  override fun createController(): Controller {
    return ProductFilterController()
  }
}
