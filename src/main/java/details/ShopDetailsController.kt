/*
 * Shows one shop's details screen and links it to its presenter in both directions. User actions
 * go one way: clicks and rating changes are pushed into eventsRelay as pairs of an event code and
 * a payload, and the on* methods expose them to the presenter as Observables filtered by code.
 * States go the other way: renderViewState hands each new state and the previous one to a diff
 * dispatcher, and the dispatcher calls the render methods on this controller. The map fragment
 * lives in the activity's fragment manager, so renderShop and onDestroyView both remove it there.
 */
package details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import map.delegate.Icons
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.onboardings.di.DomainOnboardingsModule
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.buildRoute
import ru.ralvodex.dallavik.ui.core.utils.dial
import ru.ralvodex.dallavik.ui.core.utils.placeHolderDrawable
import ru.ralvodex.dallavik.ui.core.utils.setBackGestureFor
import ru.ralvodex.dallavik.ui.shops.mvi.R
import ru.ralvodex.dallavik.ui.shops.mvi.databinding.ShopDetailsControllerBinding
import ru.ralvodex.dallavik.ui.shops.mvi.details.ShopDetailsKey
import ru.ralvodex.dallavik.ui.shops.mvi.details.ShopDetailsPresenter
import ru.ralvodex.dallavik.ui.shops.mvi.details.ShopDetailsScreen
import ru.ralvodex.dallavik.ui.shops.mvi.details.ViewStateDiffDispatcher
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM
import timber.log.Timber
import toothpick.config.Module

class ShopDetailsController :
  ScopedMviController<ShopDetailsScreen.ViewState, ShopDetailsScreen.View, ShopDetailsPresenter>(),
  ShopDetailsScreen.View,
  ShopDetailsScreen.Renderer {

  /**
   * The dispatcher targets this controller, so the render methods are called by it and not
   * straight from renderViewState.
   */
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  /**
   * The cast runs on every access and throws if viewBinding is not set, so use it only while the
   * view inflated by createViewBinding exists.
   */
  private val binding get() = viewBinding as ShopDetailsControllerBinding

  /**
   * Keeps the last marker added so renderShop can remove it before adding the next one, which
   * leaves at most one marker on the map.
   */
  var mapMarker: Marker? = null

  /**
   * Created on first access because it needs the activity; the !! throws if that happens while the
   * controller has no activity.
   */
  val icons by lazy {
    Icons(activity!!)
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? =
    ShopDetailsControllerBinding.inflate(inflater, container, false)

  /**
   * Each listener only sends an event code with a payload; the presenter reacts through the
   * matching on* Observable below.
   */
  override fun initializeView(rootView: View) {
    binding.run {
      shopDetailsControllerToolbar
        .setNavigationOnClickListener { eventsRelay.accept(EVENT_BACK_PRESSED to Unit) }
      shopDetailsControllerContainer.setOnClickListener { /* swallows clicks without handling them */ }
      shopDetailsControllerPhoneContainer.setOnClickListener { eventsRelay.accept(EVENT_CALL_CLICKED to Unit) }
      shopDetailsControllerScrollView.setBackGestureFor(activity!!)
      shopDetailsControllerMapCover.setBackGestureFor(activity!!)
      shopDetailsReview.setOnClickListener { eventsRelay.accept(EVENT_SHOP_REVIEW_CLICKED to Unit) }
      btnBuildRoute.setOnClickListener {
        eventsRelay.accept(EVENT_BUILD_ROUTER_CLICKED to Unit)
      }
    }
  }

  /**
   * The map fragment is removed by hand because it is registered with the activity's fragment
   * manager, not with this controller. If commit throws IllegalStateException, the error is only
   * logged so that super.onDestroyView still runs.
   */
  override fun onDestroyView(view: View) {
    with(activity!! as FragmentActivity) {
      try {
        supportFragmentManager
          .findFragmentById(R.id.shop_details_controller_map)
          ?.let { mapFragment ->
            supportFragmentManager
              .beginTransaction()
              .remove(mapFragment)
              .commit()
          }
      } catch (e: IllegalStateException) {
        Timber.e(e)
      }
    }
    super.onDestroyView(view)
  }

  override fun onBackPressed(): Observable<Unit> =
    eventsRelay.filterEvents(EVENT_BACK_PRESSED)

  override fun onBuildRouteClicked(): Observable<Unit> =
    eventsRelay.filterEvents(EVENT_BUILD_ROUTER_CLICKED)

  override fun onCallClicked(): Observable<Unit> =
    eventsRelay.filterEvents(EVENT_CALL_CLICKED)

  /**
   * With throttle-first over 1000 ms, only the first rating in each one-second window reaches the
   * presenter, and later ones in that window are dropped.
   */
  override fun onShopRating(): Observable<Int> =
    eventsRelay.filterThrottleFirst<Int>(EVENT_SHOP_RATING_SELECTED, 1000L)

  override fun onShopReview(): Observable<Unit> =
    eventsRelay.filterThrottleFirst<Unit>(EVENT_SHOP_REVIEW_CLICKED, 1000L)

  /**
   * Does nothing when there is no event or getValue returns null. Otherwise the two coordinates
   * and the error texts go to buildRoute.
   */
  override fun renderBuildRout(
    buildRoute: SingleEvent<Pair<Double, Double>>?,
    errorItem: ShopDetailsScreen.ErrorItem
  ) {
    buildRoute?.getValue()?.let { coordinats ->
      buildRoute(
        coordinats.first,
        coordinats.second,
        errorItem.errorTitle,
        errorItem.errorDescription,
        errorItem.errorButtonText
      )
    }
  }

  override fun renderPhoneCall(phoneCall: SingleEvent<String>?) {
    phoneCall?.getValue()?.let { phone -> dial(phone) }
  }

  /**
   * Sets a new listener on each call. Only changes made by the user with a non-zero rating are
   * sent, and toInt truncates, so 3.5 stars is sent as 3.
   */
  override fun renderRatingView(isRatingVisible: Boolean) {
    binding.rating.run {
      visibility = if (isRatingVisible) View.VISIBLE else View.GONE
      onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { view, rating, fromUser ->
        if (fromUser && rating != 0.0f) Timber.d("Rating selected: $rating").also {
          eventsRelay.accept(EVENT_SHOP_RATING_SELECTED to rating.toInt())
        }
      }
    }
  }

  /**
   * A null shop leaves everything from the last render as it was.
   */
  override fun renderShop(shop: ShopUM?) {
    if (shop == null) return
    val imageUrl = shop.iconUrl
    // The same drawable is used while the image loads and when loading fails.
    val placeHolderDrawable = placeHolderDrawable()
    Picasso.get()
      .load(imageUrl)
      .placeholder(placeHolderDrawable)
      .error(placeHolderDrawable)
      .into(binding.shopDetailsControllerImage)

    binding.shopDetailsControllerToolbar.title = shop.name

    binding.shopDetailsControllerDescription.run {
      text = shop.description
      visibility = if (!shop.description.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    binding.shopDetailsControllerAddress.text = shop.address
    binding.shopDetailsControllerAddressContainer.visibility =
      if (!shop.address.isNullOrBlank()) View.VISIBLE else View.GONE

    // Only the first day schedule entry is shown. The container is visible only when both its open
    // and close times are non-blank, so with an open time of "09:00" and a null close time the
    // text is still set but stays hidden.
    if (shop.daySchedule.isNotNull()) {
      binding.shopDetailsControllerOpenHours.text =
        activity!!.getString(
          R.string.common_shop_open_hours_text,
          shop.daySchedule?.firstOrNull()?.openTime,
          shop.daySchedule?.firstOrNull()?.closeTime
        )
      binding.shopDetailsControllerOpenHoursContainer.run {
        visibility = if (!shop.daySchedule?.firstOrNull()?.openTime.isNullOrBlank() &&
          !shop.daySchedule?.firstOrNull()?.closeTime.isNullOrBlank()
        ) View.VISIBLE else View.GONE
      }
    } else if (shop.weekSchedule.isNotNull()) {
      // open hours container keeps its current visibility
    } else {
      binding.shopDetailsControllerOpenHoursContainer.visibility = View.GONE
    }

    binding.shopDetailsControllerPhone.text = shop.phone
    binding.shopDetailsControllerPhoneContainer.visibility = if (!shop.phone.isNullOrBlank()) View.VISIBLE else View.GONE

    // Throws if the activity is missing or is not a FragmentActivity.
    val fm = (activity!! as FragmentActivity).supportFragmentManager
    // The map fragment may already be gone from the activity's fragment manager, so it is
    // nullable.
    val mapFragment = fm.findFragmentById(R.id.shop_details_controller_map) as? SupportMapFragment
    val latitude = shop.latitude
    val longitude = shop.longitude
    // With both coordinates present, the route button is shown and the marker and camera update
    // run later, in the getMapAsync callback. Without them, the map fragment is removed from the
    // manager. After that, findFragmentById returns null, so later renders that do have
    // coordinates skip the map.
    if (latitude != null && longitude != null) {
      binding.btnBuildRoute.visibility = View.VISIBLE
      mapFragment?.getMapAsync { googleMap ->
        // shows the shop position on the map
        val position = LatLng(latitude, longitude)
        mapMarker?.remove()
        mapMarker = googleMap.addMarker(MarkerOptions().position(position).title(shop.name))
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, SHOP_DETAILS_MAP_ZOOM))
      }
    } else {
      binding.btnBuildRoute.visibility = View.GONE
      mapFragment?.let {
        fm.beginTransaction()
          .remove(it)
          .commit()
      }
    }
  }

  override fun renderTexts(
    detailsRating: CharSequence,
    detailsFeedback: CharSequence,
    detailsReview: CharSequence,
    buttonMakeRoute: CharSequence
  ) {
    binding.run {
      shopDetailsRating.text = detailsRating
      shopDetailsFeedback.text = detailsFeedback
      shopDetailsReview.text = detailsReview
      btnBuildRoute.text = buttonMakeRoute
    }
  }

  /**
   * The presenter is resolved from the screen scope set up by createScopedConfig.
   */
  override fun createPresenter(): ShopDetailsPresenter = screenScope.getInstance(ShopDetailsPresenter::class.java)

  /**
   * Passing previousViewState lets the dispatcher compare the two states before calling the render
   * methods.
   */
  override fun renderViewState(viewState: ShopDetailsScreen.ViewState) {
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig =
    object : ScopedMviController.ScopedConfig {

      override val viewLayoutResource: Int = R.layout.shop_details_controller
      override val presenterClass = ShopDetailsPresenter::class.java
      override fun screenModules(): List<Module> = listOf(
        DomainOnboardingsModule()
      )

      override fun screenBindings(): ToothpickModuleBindings =
        object : ToothpickModuleBindings {
          override fun bindInto(module: Module) {
            // Gives the presenter's scope the shop id taken from this controller's ShopDetailsKey,
            // wrapped in Params.
            module.bind(ShopDetailsScreen.Params::class.java)
              .toInstance(ShopDetailsScreen.Params(key<ShopDetailsKey>().shopId))
          }
        }
    }

  /**
   * The system back press sends the same event as the toolbar arrow. Returning true marks the back
   * press as handled here, and the presenter's reaction to onBackPressed decides what happens
   * next.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
    return true
  }
}
