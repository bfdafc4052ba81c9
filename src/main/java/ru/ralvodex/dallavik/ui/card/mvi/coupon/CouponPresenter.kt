/*
 * Drives the coupon screen as an MVI presenter: two model streams (coupon info and coupon) and
 * three view click streams become screen actions, and each action is reduced into a new
 * CouponScreen.ViewState, optionally with a side effect run afterwards. The Next button steps
 * through a sequence: fetch the info while no description is shown, fetch the coupon while it has
 * no status, otherwise pop the route. Fetch results come back through the model streams as
 * UpdateCouponInfo and UpdateCoupon actions.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.mapError
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.tickets.ModelTickets
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.routing.SparRoute

class CouponPresenter @Inject constructor(
  private val couponParams: CouponScreen.Params,
  private val modelTickets: ModelTickets,
  private val connectivityService: ConnectivityService,
  private val router: Router<SparRoute, RouteContext>,
  schedulers: AppSchedulers,
  private val resourceReader: ResourceReader
) : BaseDispatchingMviPresenter<CouponScreen.View, CouponScreen.ViewState, ScreenAction>(
  schedulers
), ActionReceiver {

  override fun createIntents(): List<Observable<out ScreenAction>> {
    val state = modelTickets.couponInfoState
    val stateMapper = state
      .map { info -> info.mapError { error -> error.message.orEmpty() } }
      .map { info -> UpdateCouponInfo(info) }
    // The info stream is wrapped with fetchCouponInfo as its bootstrap call.
    val infoLoadObservable = stateMapper.withBootstrap(modelTickets::fetchCouponInfo)
    val couponMapper = modelTickets.couponState
      .map { coupon -> coupon.mapError { error -> error.message.orEmpty() } }
      .map { coupon -> UpdateCoupon(coupon) }
    return listOf(
      infoLoadObservable,
      couponMapper,
      intent { view -> view.onCloseButtonClicked() }.map { CloseButtonClicked },
      intent { view -> view.onNextButtonClicked() }.map { NextButtonClicked },
      intent { view -> view.onClearErrorSnackbar() }.map { ClearErrorSnackbar }
    )
  }

  /**
   * Every action passed to reduceViewState goes through this reducer, which has this presenter set
   * as its receiver, so the process methods below are where each action is handled.
   */
  private val actionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  override fun reduceViewState(
    previousState: CouponScreen.ViewState,
    action: ScreenAction
  ): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?> {
    return actionsReducer.reduce(previousState, action)
  }

  override fun processClearErrorSnackbar(
    previousState: CouponScreen.ViewState,
    action: ClearErrorSnackbar
  ): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?> {
    // Only the snackbar error is cleared; networkError stays as it was, and no side effect
    // follows.
    return previousState.copy(error = null) to null
  }

  override fun processCloseButtonClicked(
    previousState: CouponScreen.ViewState,
    action: CloseButtonClicked
  ): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?> {
    // The pop command is obtained while reducing but only run inside the returned side effect,
    // which then yields no further action; the state itself is left unchanged.
    val routeCommand = router.pop()
    return previousState to { routeCommand(); null }
  }

  // Loads the coupon info first, then the coupon itself; once the coupon is received the screen is closed
  override fun processNextButtonClicked(
    previousState: CouponScreen.ViewState,
    action: NextButtonClicked
  ): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?> {
    // Both flags are true when a value is missing: isCouponExist when the coupon model or its
    // status is null or empty, isInfoExist when no description is set. Info is checked first, so
    // from the initial state (no description) a tap shows the shimmer and fetches the info; once a
    // description exists, a tap shows the button loader and fetches the coupon by
    // requestedCouponId; once the coupon has a status, a tap pops the route.
    val isCouponExist = previousState.couponModel?.status.isNullOrEmpty()
    val isInfoExist = previousState.couponDescription.isNullOrEmpty()
    return when {
      isInfoExist -> previousState.copy(networkError = null, shimmerVisible = true) to { modelTickets.fetchCouponInfo(); null }
      isCouponExist -> previousState.copy(buttonLoader = true) to { modelTickets.fetchCoupon(previousState.requestedCouponId); null }
      else -> {
        val routeCommand = router.pop()
        previousState to { routeCommand(); null }
      }
    }
  }

  override fun processUpdateCoupon(
    previousState: CouponScreen.ViewState,
    action: UpdateCoupon
  ): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?> {
    val model = action.coupon
    // On success the title, description and button switch to the success resources, and every
    // error and loading flag is cleared; the description is now set, so a later tap no longer
    // refetches the info.
    val state = if (model.isContent) {
      val coupon = model.asContent()
      previousState.copy(
        couponModel = coupon,
        couponTitle = resourceReader.getString(R.string.controller_coupon_success_title),
        couponImage = "EXTRA_IMAGE_LINK",
        couponDescription = resourceReader.getString(R.string.controller_coupon_get_success),
        buttonText = resourceReader.getString(R.string.controller_coupon_go_to_coupons),
        error = null,
        networkError = null,
        shimmerVisible = false,
        buttonLoader = false
      )
    } else if (model.isError) {
      val message = model.asError()
      // The message goes to the snackbar error when connected and to networkError when not, and
      // both loading indicators are turned off so the user can tap again.
      previousState.copy(
        error = if (connectivityService.isConnected()) message else null,
        networkError = if (!connectivityService.isConnected()) message else null,
        shimmerVisible = false,
        buttonLoader = false
      )
    } else {
      // A model that is neither content nor error leaves the view state unchanged.
      previousState
    }
    return state to null
  }


  override fun processUpdateCouponInfo(
    previousState: CouponScreen.ViewState,
    action: UpdateCouponInfo
  ): Pair<CouponScreen.ViewState, (() -> ScreenAction?)?> {
    val model = action.couponInfo
    val state = if (model.isContent) {
      val coupon = model.asContent()
      // Unlike the coupon branch, this keeps the title, button text and buttonLoader, and fills
      // the image and description from the info model.
      previousState.copy(
        couponInfoModel = coupon,
        couponImage = coupon.image,
        couponDescription = coupon.text,
        error = null,
        networkError = null,
        shimmerVisible = false
      )
    } else if (model.isError) {
      val message = model.asError()
      previousState.copy(
        error = if (connectivityService.isConnected()) message else null,
        networkError = if (!connectivityService.isConnected()) message else null,
        shimmerVisible = false,
        buttonLoader = false
      )
    } else {
      previousState
    }
    return state to null
  }


  override fun createInitialState(): CouponScreen.ViewState {
    // The shimmer starts visible by the ViewState default and stays so until a result arrives; the
    // title and button show the waiting texts.
    return CouponScreen.ViewState(
      requestedCouponId = couponParams.id,
      couponTitle = resourceReader.getString(R.string.controller_coupon_waiting_title),
      buttonText = resourceReader.getString(R.string.controller_coupon_get_coupon)
    )
  }

}
