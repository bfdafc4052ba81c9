/*
 * Defines the shop list screen's MVI contract. The view exposes user intents as RxJava Observables
 * and receives ViewState snapshots. A Renderer draws the loading, error and shop-list parts of
 * that state separately.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM

interface ShopsListScreen {

  interface View : MviView<ViewState> {
    fun refreshShopListIntent(): Observable<Boolean>

    fun showShopDetailsIntent(): Observable<String>

    fun saveSelectedShopIntent(): Observable<String>
  }

  /**
   * As a data class, two snapshots with equal values in all five fields compare as equal.
   */
  data class ViewState(
    val isLoading: Boolean,
    val error: String?,
    val shops: List<ShopUM>?,
    val location: GeoPoint?,
    val isDelivery: Boolean
  )

  interface Renderer {
    fun renderLoading(isLoading: Boolean)
    fun renderError(error: String?)
    fun renderShops(isDelivery: Boolean, shops: List<ShopUM>?)
  }
}
