/*
 * Lists the actions the barcode search presenter reduces; BarcodeSearchState wraps the search
 * model's state, StartDecoder comes from the presenter's own command, and the others come from
 * view events.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch

import com.google.zxing.BarcodeFormat
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

sealed class ScreenAction {
  object BackPressed : ScreenAction()
  data class OnBarcode(val barcode: String?, val format: BarcodeFormat?) : ScreenAction()
  object ErrorShow : ScreenAction()
  data class BarcodeSearchState(val state: LceStateGeneric<ProductItem, Throwable>) : ScreenAction()
  object StartDecoder : ScreenAction()
  object BackToScreen : ScreenAction()
}
