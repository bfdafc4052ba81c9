/*
 * Drives the shop map screen as an MVI controller. Map callbacks and taps are pushed into
 * eventsRelay as (id, payload) pairs, and the presenter reads them through the intent methods,
 * each of which filters by one id. New view states come back through renderViewState and are
 * handed to a dispatcher that calls the render methods below. Location updates run only while the
 * activity is resumed and fine location is granted. The map delegate lives between initializeView
 * and onDestroyView, and the map fragment is removed on teardown.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

import map.delegate.LocationDelegate
import map.delegate.MapDelegate

import permissions.Permissions

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.showThemedError
import ru.ralvodex.dallavik.ui.core.utils.setTextColorByRes
import ru.ralvodex.dallavik.ui.shops.mvi.R
import ru.ralvodex.dallavik.ui.shops.mvi.databinding.MapControllerBinding
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM
import ru.ralvodex.dallavik.ui.shops.mvi.map.MapScreen.ShopUi
import ru.ralvodex.dallavik.ui.shops.mvi.map.delegate.SupportMapFragmentWrapper

import entities.Params

import timber.log.Timber

import toothpick.config.Module

/**
 * Acts as both MapScreen.View, the source of intents, and MapScreen.Renderer, the sink of render
 * calls, so one object closes the MVI loop.
 */
class MapController : ScopedMviController<ViewState, MapScreen.View, MapPresenter>(),
  MapScreen.View, MapScreen.Renderer {

  /**
   * Null outside the initializeView to onDestroyView window, so the render methods reach it only
   * through safe calls and do nothing while it is null.
   */
  private var mapDelegate: MapDelegate? = null
  /**
   * Targets this controller and gets each new state together with the previous one.
   */
  private val viewStateDispatcher =
    ViewStateDiffDispatcher.Builder().target(this).build()
  /**
   * Created with the controller but started and stopped with the activity, and its locationLive
   * stream feeds locationChangedIntent.
   */
  private val locationDelegate = LocationDelegate()

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return MapControllerBinding.inflate(inflater, container, false)
  }

  override fun initializeView(rootView: View) {
    // Initialize MapDelegate to render map, handle click on map markers and control location on map
    val fragmentManager = (activity!! as FragmentActivity).supportFragmentManager
    // Only one of the two safe casts below can succeed, so the wrapper gets one non-null fragment
    // and a null for the other map service.
    val fragment = fragmentManager.findFragmentById(R.id.map_controller_map_view)
    val gmsMapFragment = fragment as? SupportMapFragment
    val hmsMapFragment = fragment as? com.huawei.hms.maps.SupportMapFragment
    val mapFragmentWrapper = SupportMapFragmentWrapper(gmsMapFragment, hmsMapFragment)
    val appCompatActivity = activity!!
    mapDelegate =
      MapDelegate(
        appCompatActivity,
        mapFragmentWrapper,
        { shop: ShopUM -> eventsRelay.accept(0 to shop) },
        { eventsRelay.accept(1 to Unit) }
      )
    binding.mapControllerMyLocation.setOnClickListener { eventsRelay.accept(2 to Unit) }

    // Initialize location delegate to detect user's changed location
    locationDelegate.create(rootView.context)
  }

  private fun removeMapFragment() {
    val fragmentManager = (activity!! as FragmentActivity).supportFragmentManager
    // commit() throws IllegalStateException once the activity state is saved, so the exception is
    // logged and teardown goes on.
    try {
      val fragment = fragmentManager.findFragmentById(R.id.map_controller_map_view)
      if (fragment != null) {
        fragmentManager.beginTransaction().remove(fragment).commit()
      }
    } catch (e: IllegalStateException) {
      Timber.e(e)
    }
  }

  override fun onActivityPaused(activity: Activity) {
    // Stops updates so none arrive while the activity is in the background.
    locationDelegate.stop()
  }

  @SuppressLint("MissingPermission")
  override fun onActivityResumed(activity: Activity) {
    // Checked on each resume because the user may grant or revoke the permission in between, and
    // without it start() is skipped.
    val hasPermission = ContextCompat.checkSelfPermission(
      activity,
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    if (hasPermission) locationDelegate.start()
  }

  override fun onDestroy() {
    // Runs the same release steps as onDestroyView again, before the superclass teardown.
    locationDelegate.destroy()
    removeMapFragment()
    super.onDestroy()
  }

  override fun onDestroyView(view: View) {
    locationDelegate.destroy()
    // Drops the delegate, which holds the activity, so later renders skip the map.
    mapDelegate = null
    removeMapFragment()
    super.onDestroyView(view)
  }

  /**
   * The cast holds because createViewBinding always inflates a MapControllerBinding.
   */
  private val binding
    get() = viewBinding as MapControllerBinding

  override fun createPresenter(): MapPresenter {
    // Resolved from the screen scope, which gets the Params bound in createScopedConfig.
    return screenScope.getInstance(MapPresenter::class.java)
  }

  override fun renderViewState(viewState: ViewState) {
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createScopedConfig(): ScopedConfig {
    return object : ScopedConfig {
      override val presenterClass: Class<MapPresenter>
        get() = MapPresenter::class.java

      override fun screenBindings(): ToothpickModuleBindings {
        return object : ToothpickModuleBindings {
          override fun bindInto(module: Module) {
            // Bound with toInstance, so every injection of Params in this scope gets this same
            // object, named after the default screen scope.
            module.bind(Params::class.java)
              .toInstance(Params(defaultScreenScopeName))
          }
        }
      }
    }
  }

  /**
   * Comes straight from the location delegate and does not pass through eventsRelay.
   */
  override fun locationChangedIntent(): Observable<GeoPoint> = locationDelegate.locationLive

  // Event ids on eventsRelay: 0 shop selected, 1 shop selection dismissed, 2 my location click,
  // 3 map permission asked, 5 save selected shop, 6 my location on map changed
  override fun shopSelectedIntent(): Observable<ShopUM> = eventsRelay.filterEvents(0)

  override fun myLocationOnMapChanged(): Observable<Unit> = eventsRelay.filterEvents(6)

  override fun onMyLocationClick(): Observable<Unit> = eventsRelay.filterEvents(2)

  override fun mapPermissionAskedIntent(): Observable<Unit> = eventsRelay.filterEvents(3)

  override fun shopSelectionDismissed(): Observable<Unit> =
    eventsRelay.filterEvents(1)

  override fun saveSelectedShopDetailsIntent(): Observable<Unit> =
    eventsRelay.filterEvents(5)

  override fun openSelectedShopDetailsIntent(): Observable<Unit> =
    RxView.clicks(binding.mapControllerSelectedShopContainer).map { }.debounceEvents()

  @SuppressLint("ShowToast")
  override fun renderError(error: SingleEvent<String>?) {
    // A snackbar is shown only when both the event and its value are non-null.
    error?.getValue()?.let {
      Snackbar.make(view!!, it, Snackbar.LENGTH_LONG).showThemedError()
    }
  }

  override fun renderLoading(isLoading: Boolean) {
    binding.mapControllerProgressBar.isVisible = isLoading
  }

  @SuppressLint("MissingPermission")
  override fun renderNeedAskForMapPermission(needAskForMapPermission: Boolean) {
    // Starts location updates from the permission callback, and emits event 3 right after
    // launching the request without waiting for its result.
    if (needAskForMapPermission) {
      val mainActivity = activity!!
      Permissions.from(mainActivity)
        .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        .onUIThread()
        .doNotPromptIf(false)
        .run { locationDelegate.start() }
      eventsRelay.accept(3 to Unit)
    }
  }

  override fun renderShops(shops: List<ShopUM>?) {
    // A null list leaves the map as it is, but an empty list is still passed to the delegate.
    shops ?: return
    mapDelegate?.renderShops(shops)
  }

  override fun renderInitLocation(initLocation: GeoPoint?) {
    mapDelegate?.moveToInitLocation(initLocation)
  }

  override fun renderMyLocation(myLocation: GeoPoint?) {
    myLocation?.let {
      // Event 6 is sent only for a non-null location, after the camera move.
      mapDelegate?.moveCameraToLocation(it)
      eventsRelay.accept(6 to Unit)
    }
  }

  override fun renderSelectedShop(isDelivery: Boolean, selectedShop: ShopUi?) {
    if (selectedShop == null) {
      // Hiding the container leaves the old text fields as they were.
      binding.mapControllerSelectedShopContainer.isVisible = false
    } else {
      // The choose button shows only in delivery mode.
      binding.mapControllerShopChooseBottom.isVisible = isDelivery
      binding.mapControllerSelectedShopContainer.isVisible = true
      with(binding) {
        mapControllerShopDistance.isVisible = selectedShop.distanceToText.isNotNull()
        mapControllerShopOpeningHours.isVisible = selectedShop.openingHours.isNotNull()
        mapControllerShopName.text = selectedShop.shopName
        mapControllerShopAddress.text = selectedShop.address
        mapControllerShopOpening.setTextColorByRes(
          if (selectedShop.statusColor == ShopUi.StatusColor.action) {
            R.color.actionLabel
          } else {
            R.color.colorPrimary
          }
        )
        mapControllerShopOpening.text = selectedShop.timeStatus
        mapControllerShopOpeningHours.text = selectedShop.openingHours
        // The distance text is set only when the distance is non-null.
        selectedShop.distanceToText?.let {
          mapControllerShopDistance.text = it
        }
        // The listener is set again on each render, and a tap sends event 5.
        mapControllerShopChooseBottom.setOnClickListener {
          eventsRelay.accept(5 to Unit)
        }
      }
    }
  }
}
