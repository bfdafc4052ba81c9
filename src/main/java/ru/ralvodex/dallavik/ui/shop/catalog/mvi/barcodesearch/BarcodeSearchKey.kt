/*
 * A parcelable screen key carrying the shop id. Its controller reads shopId back via
 * key<BarcodeSearchKey>() to choose its modules.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.ui.routing.SparRoute

@Parcelize
class BarcodeSearchKey(
    val shopId: SparRoute.BarcodeSearch.ShopId
) : ScreenKey() {

  override fun createController(): Controller = BarcodeSearchController()
}
