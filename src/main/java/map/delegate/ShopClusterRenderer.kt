/*
 * Draws shop markers and clusters while tracking at most one selected shop. Selection changes swap
 * icons on markers already on the map. Item rendering reads the same field, so a marker that
 * reclustering creates again keeps its selected look.
 */
package map.delegate

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class ShopClusterRenderer(
  context: Context,
  map: GoogleMap,
  clusterManager: ClusterManager<ShopMarker>
) : DefaultClusterRenderer<ShopMarker>(context, map, clusterManager) {

  private val icons: Icons = Icons(context)
  private var selectedShopMarker: ShopMarker? = null

  override fun onBeforeClusterRendered(
    cluster: Cluster<ShopMarker>,
    markerOptions: MarkerOptions
  ) {
    // The label shows the bucketed size, not the exact count, e.g. 23 items show as "20+" with the
    // library's default buckets.
    val textForDrawable = getClusterText(getBucket(cluster))
    markerOptions.icon(icons.more(textForDrawable))
  }

  fun onMarkerSelected(selectedMarker: ShopMarker) {
    selectedShopMarker?.let{ previousSelectedMarker ->
      getMarker(previousSelectedMarker)?.setIcon(
          icons.iconUp(previousSelectedMarker.shop.partner)
      )
    }
    selectedShopMarker = selectedMarker
    // getMarker returns null for a shop that is currently inside a cluster; the field is still
    // updated, so the marker renders as selected once it is shown.
    getMarker(selectedMarker)?.setIcon(
        icons.iconSelected(selectedMarker.shop.partner)
    )
  }

  fun onMarkerSelectionDismiss() {
    val previousMarker = selectedShopMarker
    selectedShopMarker = null
    previousMarker?.let {
      getMarker(previousMarker)?.setIcon(
          icons.iconUp(it.shop.partner)
      )
    }
  }

  override fun onBeforeClusterItemRendered(
    item: ShopMarker,
    markerOptions: MarkerOptions
  ) {
    if(selectedShopMarker?.shop == item.shop) {
      markerOptions.icon(icons.iconSelected(item.shop.partner))
    } else {
      markerOptions.icon(icons.iconUp(item.shop.partner))
    }
  }
}
