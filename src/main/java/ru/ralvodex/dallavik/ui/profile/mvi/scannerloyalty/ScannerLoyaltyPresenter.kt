/*
 * Turns the scanner screen's events and the loyalty card attach state into ViewState changes and
 * navigation. Three view streams and the model's attachCardState stream are mapped to ScreenAction
 * objects in createIntents. reduceViewState hands each action to actionsReducer, which calls the
 * matching process method on this receiver. Each process method returns the next state plus an
 * optional deferred effect, and every effect here returns null, so no follow-up action is
 * produced.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.profile.LoyaltyCardModel
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.View
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyScreen.ViewState
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ScannerLoyaltyPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val router: Router<Route, RouteContext>,
  private val dynamicResourceReader: DynamicResourceReader,
  private val loyaltyCardModel: LoyaltyCardModel
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

  private val actionsReducer = ActionsReducer.Builder()
      .receiver(this)
      .build()

  /**
   * The hint and button texts are read once, when the initial state is built.
   */
  override fun createInitialState() = ViewState(
      error = null,
      hintText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_CARD_SCAN_DESCRIPTION),
      enterButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_BASE_CARD_SCAN_BUTTON)
  )

  override fun createIntents(): List<Observable<out ScreenAction>> {
    return buildList<Observable<out ScreenAction>> {
      add(intent { it.barcodeScanned() }
          .map { BarcodeScanned(it) })

      add(intent { it.backPressed() }
          .map { BackPressed })

      add(intent { it.onAttached() }
          .map { OnAttached })

      // This stream comes from the model rather than the view, and each LCE emission becomes an
      // UpdateLceState action.
      add(loyaltyCardModel.attachCardState
          .map { UpdateLceState(it) })
    }
  }

  override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> {
    return actionsReducer.reduce(previousState, action)
  }

  override fun processBackPressed(previousState: ViewState, action: BackPressed): Pair<ViewState, (() -> ScreenAction?)?> {
    // The pop command is built now but invoked only inside the effect, so navigation happens when
    // the effect runs, not during reduction.
    val popCommand = router.pop()
    return previousState to {
      popCommand()
      null
    }
  }

  /**
   * Clears stopScanner on each attach, so a true value left by an earlier scan does not carry
   * over.
   */
  override fun processOnAttached(previousState: ViewState, action: OnAttached): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(stopScanner = false) to null
  }

  /**
   * Sets stopScanner so the view stops decoding, then the effect caches the scanned number and
   * pops this screen.
   */
  override fun processBarcodeScanned(previousState: ViewState, action: BarcodeScanned): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(stopScanner = true) to {
      loyaltyCardModel.cacheLoyaltyCardNumber(action.barcode)
      router.pop().invoke()
      null
    }
  }

  /**
   * Content ends loading, clears the error, stops scanning and pushes LoyaltySuccess, while error
   * ends loading and keeps scanning. Any other state counts as loading.
   */
  override fun processUpdateLceState(previousState: ViewState, action: UpdateLceState): Pair<ViewState, (() -> ScreenAction?)?> {
    return when {
      action.state.isContent -> {
        val state = previousState.copy(isLoading = false, error = null, stopScanner = true)
        val pushCommand = router.push(SparRoute.LoyaltySuccess)
        state to {
          pushCommand()
          null
        }
      }
      // The error text is the throwable's message, so an error with no message yields null, which
      // the view ignores.
      action.state.isError -> previousState.copy(isLoading = false, error = action.state.error?.message, stopScanner = false) to null
      else -> previousState.copy(isLoading = true, error = null, stopScanner = false) to null
    }
  }

}
