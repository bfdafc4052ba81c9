/*
 * Publishes the device location as an Rx stream. After create supplies a fused location client,
 * start emits the last known fix once and then requests periodic updates on the main looper. Each
 * fix goes into a relay that replays the latest point to new subscribers. stop removes the
 * callback, and destroy drops the client, after which start and stop do nothing.
 */
package map.delegate

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.os.Looper
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

class LocationDelegate {

  companion object {
    /**
     * Intervals are in milliseconds: updates are requested about every 60 s, but may arrive as
     * often as every 30 s when fixes are available sooner.
     */
    const val UPDATE_INTERVAL = 60000L
    const val FASTEST_INTERVAL = 30000L
  }

  private var fusedClient: FusedLocationProviderClient? = null

  fun create(context: Context) {
    fusedClient = LocationServices.getFusedLocationProviderClient(context)
  }

  private val locationRequest = LocationRequest().apply {
      interval = UPDATE_INTERVAL
      fastestInterval = FASTEST_INTERVAL
      priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }

  private val locationRelay = BehaviorRelay.create<GeoPoint>()

  @RequiresPermission(anyOf = [
    ACCESS_COARSE_LOCATION,
    ACCESS_FINE_LOCATION])
  fun start() {
    // A null last location, e.g. when there is no recent fix, is skipped, and the stream then
    // waits for the first callback.
    fusedClient?.lastLocation?.addOnSuccessListener {
      it?.let {
        val location = GeoPoint(it.latitude, it.longitude)
        locationRelay.accept(location)
      }
      }

    fusedClient?.requestLocationUpdates(
        locationRequest,
        locationCallback,
        Looper.getMainLooper()
    )
  }

  fun stop() {
    fusedClient?.removeLocationUpdates(locationCallback)
  }

  private val locationCallback = object : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
      locationResult.lastLocation?.also {
        val location = GeoPoint(it.latitude, it.longitude)
        locationRelay.accept(location)
      }
    }
  }

  val locationLive: Observable<GeoPoint>
    get() = locationRelay

  fun destroy() {
    fusedClient = null
  }
}
