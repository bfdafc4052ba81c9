/*
 * Turns fused location provider updates into a stream of GeoPoint values. The request set up in
 * init asks for high-accuracy fixes about once a second and stops after five results.
 * startLocationUpdates registers the callback on the main looper only when fine or coarse location
 * permission is granted. Each result's last location is pushed into a behavior relay, which is
 * exposed as locationLive.
 */
package com.selsalix.repositories_price_checker.shop_select

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper

import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.jakewharton.rxrelay2.BehaviorRelay
import com.selsalix.domain_price_checker.shop_select.LocationRepository

import io.reactivex.Observable

import javax.inject.Inject

import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint

class LocationRepositoryImpl @Inject constructor(
    @ApplicationContext appContext: Context
) : LocationRepository {
    private val context: Context = appContext
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext)
    private val locationRequest: LocationRequest = LocationRequest()
    /**
     * Keeps the latest point, so a new subscriber to locationLive gets the last fix at once and
     * then later ones; the relay never sends an error or completion.
     */
    private val locationRelay: BehaviorRelay<GeoPoint> = BehaviorRelay.create()
    /**
     * The same callback instance is used to register and to unregister, which is how
     * stopLocationUpdates removes this request.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult == null) return
            // A result with no last location is dropped rather than emitted.
            val location = locationResult.lastLocation ?: return
            val geoPoint = GeoPoint(location.latitude, location.longitude)
            locationRelay.accept(geoPoint)
        }
    }

    init {
        locationRequest.interval = 1000L
        // After five results the request ends on its own, and startLocationUpdates must be called
        // again to get more.
        locationRequest.numUpdates = 5
        locationRequest.fastestInterval = 1000L
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    override val locationLive: Observable<GeoPoint> get() = locationRelay

    override fun startLocationUpdates() {
        // With neither permission the call does nothing: no updates arrive and no error is raised.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Callbacks run on the main thread, so relay subscribers receive points there unless
            // they switch schedulers.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    override fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
