/*
 * Defines the barcode search screen's contract: the View's event streams feed the presenter's
 * intents, ViewState is what the presenter reduces and the view renders, and Params tell which
 * shop the screen was opened for.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch

import com.google.zxing.BarcodeFormat
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.routing.SparRoute

interface BarcodeSearchScreen {
  interface View : MviView<ViewState> {
    /**
     * Emits the raw value and format of a decoded code; either one may be null.
     */
    fun onBarcodeFound(): Observable<Pair<String?, BarcodeFormat?>>
    fun onErrorShown(): Observable<Unit>
    fun onBackPressed(): Observable<Unit>
    fun onBackToScreen(): Observable<Unit>
  }

  interface Renderer {
    fun renderLoading(isLoading: Boolean)
    fun renderProductNotFoundError(productNotFoundError: Oneshot<String>?)
    fun renderCommonError(commonError: Oneshot<String>?)
    fun renderDecoderStart(isDecoderStarted: Boolean)
  }

  /**
   * A null error field means there is no message to show.
   */
  data class ViewState(
    val isLoading: Boolean,
    val isDecoderStarted: Boolean,
    val productNotFoundError: Oneshot<String>?,
    val commonError: Oneshot<String>?
  )

  data class Params(
    val shopId: SparRoute.BarcodeSearch.ShopId
  )
}
