package maps.location

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import map.delegate.MapDelegate
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

/**
 * Places the camera on the user's first known position, without animation. A known position means
 * location updates run, so the permission is held and the my-location layer is turned on as well.
 * A null location leaves the map as it is.
 */
class InitLocationCallback(
  private val delegate: MapDelegate,
  private val location: GeoPoint?
) : OnMapReadyCallback {

  override fun onMapReady(map: GoogleMap) {
    location ?: return
    delegate.enableGeoTracking()
    map.moveCamera(
        CameraUpdateFactory.newLatLngZoom(
            LatLng(location.lat, location.lng),
            CameraMoveCallback.LOCATION_ZOOM
        )
    )
  }
}
