/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's pair
 * unchanged, implementing BaseActionsReducer for ViewState. The constructor is private, so
 * instances come only from Builder: call receiver, then build. The reducer keeps no state of its
 * own; state arrives as previousState and leaves in the returned pair.
 */
package com.selsalix.ui_price_checker.shop_scan

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import com.selsalix.ui_price_checker.shop_scan.ScannerScreen.ViewState

class ActionsReducer private constructor(
  private val receiver: ActionReceiver,
) : BaseActionsReducer<ViewState, ScreenAction> {
  /**
   * The when is an expression with no else branch, so it must cover every ScreenAction subtype. A
   * newly added action fails to compile until it gets a branch here and a matching ActionReceiver
   * method.
   */
  override fun reduce(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> = when (action) {
    is QrOrCodeScanned -> receiver.processQrOrCodeScanned(previousState, action)
    is ProductScanned -> receiver.processProductScanned(previousState, action)
    is GoToFirstStep -> receiver.processGoToFirstStep(previousState, action)
    is SearchedProductUpdated -> receiver.processSearchedProductUpdated(previousState, action)
    is GoHomePressed -> receiver.processGoHomePressed(previousState, action)
    is FoundProductShown -> receiver.processFoundProductShown(previousState, action)
    is ErrorShown -> receiver.processErrorShown(previousState, action)
    is CheckingIsProductBucketExist -> receiver.processCheckingIsProductBucketExist(previousState, action)
    is InitialStateSetToProduct -> receiver.processInitialStateSetToProduct(previousState, action)
    is FullProductInfo -> receiver.processFullProductInfo(previousState, action)
    is BackDropCanceled -> receiver.processBackDropCanceled(previousState, action)
    is GoToScanWithExistProductBucket -> receiver.processGoToScanWithExistProductBucket(previousState, action)
    is ReturnToMainScreen -> receiver.processReturnToMainScreen(previousState, action)
    is GoToProductBucket -> receiver.processGoToProductBucket(previousState, action)
    is ReturnToGeolocation -> receiver.processReturnToGeolocation(previousState, action)
    is BackPressed -> receiver.processBackPressed(previousState, action)
    is GetManualEnterEnabled -> receiver.processGetManualEnterEnabled(previousState, action)
    is OpenOnboarding -> receiver.processOpenOnboarding(previousState, action)
  }

  class Builder {
    /**
     * Stays null until receiver is called; a later call replaces the earlier value.
     */
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      target = receiver
      return this
    }

    fun build(): ActionsReducer {
      // Throws IllegalStateException with this message when receiver was never called, so a
      // reducer never wraps a missing receiver.
      check(target != null) {
        "no target specified, use receiver Builder`s method to set it"
      }
      return ActionsReducer(target!!)
    }
  }
}
