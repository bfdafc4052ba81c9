/*
 * Declares one handler per screen action. Each handler takes the previous ViewState and the
 * action, and returns the next ViewState paired with an optional function that may yield a further
 * ScreenAction. ActionsReducer calls exactly one handler per reduce call, chosen by the action's
 * type, and returns its result unchanged. So the implementation decides every state change on the
 * scanner screen.
 */
package com.selsalix.ui_price_checker.shop_scan

import com.selsalix.ui_price_checker.shop_scan.ScannerScreen.ViewState

/**
 * Implementations are handed to ActionsReducer.Builder.receiver before build is called.
 */
interface ActionReceiver {
  /**
   * A null second element means there is nothing more to run. A non-null function may itself
   * return null when it has no action to produce.
   */
  fun processQrOrCodeScanned(previousState: ViewState, action: QrOrCodeScanned): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductScanned(previousState: ViewState, action: ProductScanned): Pair<ViewState, (() -> ScreenAction?)?>
  fun processGoToFirstStep(previousState: ViewState, action: GoToFirstStep): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSearchedProductUpdated(previousState: ViewState, action: SearchedProductUpdated): Pair<ViewState, (() -> ScreenAction?)?>
  fun processGoHomePressed(previousState: ViewState, action: GoHomePressed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processFoundProductShown(previousState: ViewState, action: FoundProductShown): Pair<ViewState, (() -> ScreenAction?)?>
  fun processErrorShown(previousState: ViewState, action: ErrorShown): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCheckingIsProductBucketExist(previousState: ViewState, action: CheckingIsProductBucketExist): Pair<ViewState, (() -> ScreenAction?)?>
  fun processInitialStateSetToProduct(previousState: ViewState, action: InitialStateSetToProduct): Pair<ViewState, (() -> ScreenAction?)?>
  fun processFullProductInfo(previousState: ViewState, action: FullProductInfo): Pair<ViewState, (() -> ScreenAction?)?>
  fun processBackDropCanceled(previousState: ViewState, action: BackDropCanceled): Pair<ViewState, (() -> ScreenAction?)?>
  fun processGoToScanWithExistProductBucket(previousState: ViewState, action: GoToScanWithExistProductBucket): Pair<ViewState, (() -> ScreenAction?)?>
  fun processReturnToMainScreen(previousState: ViewState, action: ReturnToMainScreen): Pair<ViewState, (() -> ScreenAction?)?>
  fun processGoToProductBucket(previousState: ViewState, action: GoToProductBucket): Pair<ViewState, (() -> ScreenAction?)?>
  fun processReturnToGeolocation(previousState: ViewState, action: ReturnToGeolocation): Pair<ViewState, (() -> ScreenAction?)?>
  fun processBackPressed(previousState: ViewState, action: BackPressed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processGetManualEnterEnabled(previousState: ViewState, action: GetManualEnterEnabled): Pair<ViewState, (() -> ScreenAction?)?>
  fun processOpenOnboarding(previousState: ViewState, action: OpenOnboarding): Pair<ViewState, (() -> ScreenAction?)?>
}
