/*
 * When the Google map is ready, places one marker for the shop at the given coordinates using the
 * controller's selected icon for the shop's partner. It replaces any marker the controller held
 * before, disables the my-location button and the map toolbar, and animates the camera to that
 * point at zoom 14.5.
 */
package shop.details.listeners

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import details.ShopDetailsController

import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM

class ShopMapReadyCallback(private val controller: ShopDetailsController,
                           private val latitude: Double?,
                           private val longitude: Double?,
                           private val shop: ShopUM) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        // Both coordinates must be non-null by the time the map is ready, because !! throws
        // otherwise.
        val latLng = LatLng(latitude!!, longitude!!)
        val descriptor = controller.icons.iconSelected(shop.partner)
        // Removing the stored marker first keeps a marker from an earlier callback from staying on
        // the map.
        controller.mapMarker?.remove()
        controller.mapMarker = map.addMarker(MarkerOptions().position(latLng).icon(descriptor))

        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.5f))
    }

}
