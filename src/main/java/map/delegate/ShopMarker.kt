/*
 * Adapts a shop into a clustering item whose position is computed once at construction. The shop
 * name serves as the title, and there is no snippet.
 */
package map.delegate

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM

class ShopMarker(
  val shop: ShopUM
) : ClusterItem {

  private val position =  LatLng(shop.latitude!!, shop.longitude!!)

  override fun getPosition() = position

  override fun getTitle() = shop.name

  override fun getSnippet(): String? = null

  /**
   * No z-index of its own: the renderer's default stacking applies.
   */
  override fun getZIndex(): Float? = null
}
