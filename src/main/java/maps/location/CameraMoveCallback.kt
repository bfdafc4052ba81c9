/*
 * Map-ready callback that moves the camera to one GeoPoint. LOCATION_ZOOM, 14, is also the zoom
 * InitLocationCallback uses, so its first jump and later animated moves end at the same zoom.
 */
package maps.location

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

/**
 * Animates the camera to the given point at street-level zoom.
 */
class CameraMoveCallback(private val location: GeoPoint) : OnMapReadyCallback {

  override fun onMapReady(map: GoogleMap) {
    map.animateCamera(
        CameraUpdateFactory.newLatLngZoom(LatLng(location.lat, location.lng), LOCATION_ZOOM)
    )
  }

  companion object {
    const val LOCATION_ZOOM = 14f
  }
}
