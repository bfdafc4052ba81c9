package maps.location

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import map.delegate.MapDelegate
import map.delegate.ShopClusterRenderer
import map.delegate.ShopMarker

/**
 * Sets up shop clustering once the map is ready and hands the cluster manager to the delegate, so
 * later renderShops calls draw markers. A tap on a shop marks it selected and reports the shop; a
 * tap on a cluster zooms to its shops; a tap on the empty map clears the selection.
 */
class MapReadyCallback(private val delegate: MapDelegate) : OnMapReadyCallback {

  override fun onMapReady(map: GoogleMap) {
    val clusterManager = ClusterManager<ShopMarker>(delegate.context, map)
    val renderer = ShopClusterRenderer(delegate.context, map, clusterManager)
    clusterManager.renderer = renderer

    clusterManager.setOnClusterItemClickListener { marker ->
      renderer.onMarkerSelected(marker)
      delegate.onShopSelected?.invoke(marker.shop)
      true
    }
    clusterManager.setOnClusterClickListener { cluster ->
      val bounds = LatLngBounds.builder()
      cluster.items.forEach { bounds.include(it.getPosition()) }
      map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), CLUSTER_PADDING))
      true
    }
    map.setOnCameraIdleListener(clusterManager)
    map.setOnMarkerClickListener(clusterManager)
    map.setOnMapClickListener {
      renderer.onMarkerSelectionDismiss()
      delegate.onShopSelectionDismissed?.invoke()
    }

    // The screen has its own my-location button and shop card, so the map's own controls are off.
    map.uiSettings.isMyLocationButtonEnabled = false
    map.uiSettings.isMapToolbarEnabled = false

    delegate.clusterManager = clusterManager
  }

  companion object {
    /** Padding in pixels around a cluster's shops when zooming to them. */
    const val CLUSTER_PADDING = 100
  }
}
