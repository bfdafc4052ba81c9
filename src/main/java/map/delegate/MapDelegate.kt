/*
 * Drives the map fragment for the shops screen. Each map operation is deferred through getMapAsync
 * with its own callback, and the ready callback is handed this delegate. Every call does nothing
 * while the wrapper has no fragment.
 */
package map.delegate

import android.annotation.SuppressLint
import android.content.Context
import maps.location.CameraMoveCallback
import maps.location.InitLocationCallback
import maps.location.MapReadyCallback
import maps.location.MyLocationMapCallback
import com.google.maps.android.clustering.ClusterManager
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM
import ru.ralvodex.dallavik.ui.shops.mvi.map.delegate.SupportMapFragmentWrapper

class MapDelegate(
  val context: Context,
  private val map: SupportMapFragmentWrapper,
  val onShopSelected: ((ShopUM) -> Unit)? = null,
  val onShopSelectionDismissed: (() -> Unit)? = null
) {

  /**
   * Stays null until it is assigned from outside; until then, renderShops changes nothing.
   */
  var clusterManager: ClusterManager<ShopMarker>? = null

  init {
    map.googleMapFragment
        ?.getMapAsync(MapReadyCallback(this))
  }

  fun moveCameraToLocation(location: GeoPoint) {
    map.googleMapFragment
        ?.getMapAsync(CameraMoveCallback(location))
  }

  fun renderShops(shops: List<ShopUM>) {
    // Items are replaced wholesale, and cluster() is needed afterwards to redraw the map with the
    // new set.
    clusterManager?.clearItems()
    shops.forEach {
      clusterManager?.addItem(ShopMarker(it))
    }
    clusterManager?.cluster()
  }

  @SuppressLint("MissingPermission")
  fun enableGeoTracking() {
    map.googleMapFragment?.getMapAsync(MyLocationMapCallback())
  }

  fun moveToInitLocation(location: GeoPoint?) {
    map.googleMapFragment?.getMapAsync(InitLocationCallback(this, location))
  }
}
