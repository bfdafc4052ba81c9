/*
 * Contract for handling the shop-select screen actions. ActionsReducer calls one method per
 * ScreenAction subtype and passes the previous ShopSelectScreen.ViewState together with the action
 * itself. Each method returns a Pair. The first element is the next view state. The second is an
 * optional function that, when invoked, may produce a further ScreenAction or null.
 */
package com.selsalix.ui_price_checker

import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen

interface ActionReceiver {
  /**
   * The return shape shared by every method works like this: Pair(newState, null) changes the
   * state and supplies no follow-up, while Pair(previousState, { BackDropCanceled }) keeps the
   * state and supplies a lambda that yields BackDropCanceled when called.
   */
  fun processShopSelected(previousState: ShopSelectScreen.ViewState, action: ShopSelected): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>
  fun processListRefreshed(
    previousState: ShopSelectScreen.ViewState,
    action: ListRefreshed
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processViewCreated(
    previousState: ShopSelectScreen.ViewState,
    action: ViewCreated
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processViewDestroyed(
    previousState: ShopSelectScreen.ViewState,
    action: ViewDestroyed
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processNearPressed(
    previousState: ShopSelectScreen.ViewState,
    action: NearPressed
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processGeoPermissionsGranted(
    previousState: ShopSelectScreen.ViewState,
    action: GeoPermissionsGranted
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processGeoPermissionsAsked(
    previousState: ShopSelectScreen.ViewState,
    action: GeoPermissionsAsked
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processNearestShopShown(
    previousState: ShopSelectScreen.ViewState,
    action: NearestShopShown
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processShowCantFind(
    previousState: ShopSelectScreen.ViewState,
    action: ShowCantFind
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processCantFindShown(
    previousState: ShopSelectScreen.ViewState,
    action: CantFindShown
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * This is not the same action as CheckingExistingProductBucket, which carries the bucket load
   * state; the reducer routes each one to its own method.
   */
  fun processCheckingIsProductBucketExist(
    previousState: ShopSelectScreen.ViewState,
    action: CheckingIsProductBucketExist
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processLocationUpdated(
    previousState: ShopSelectScreen.ViewState,
    action: LocationUpdated
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processShopsStateUpdated(
    previousState: ShopSelectScreen.ViewState,
    action: ShopsStateUpdated
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processScanPressed(
    previousState: ShopSelectScreen.ViewState,
    action: ScanPressed
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processGoToScanWithExistProductBucket(
    previousState: ShopSelectScreen.ViewState,
    action: GoToScanWithExistProductBucket
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processBackDropCanceled(
    previousState: ShopSelectScreen.ViewState,
    action: BackDropCanceled
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processGoBack(
    previousState: ShopSelectScreen.ViewState,
    action: GoBack
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processOpenOnboarding(
    previousState: ShopSelectScreen.ViewState,
    action: OpenOnboarding
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  fun processRequestShops(
    previousState: ShopSelectScreen.ViewState,
    action: RequestShops
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

    /**
     * Backdrop choices arrive as singleton actions with no data, so any context has to come from
     * previousState or from the implementation itself.
     */
    fun processBackdropClickContinue(
            previousState: ShopSelectScreen.ViewState,
            action: BackdropClickContinue
    ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

  /**
   * The action carries the bucket list wrapped in LceStateGeneric, which has a Throwable type
   * parameter, plus the isScanGo flag.
   */
  fun processCheckingExistingProductBucket(
    previousState: ShopSelectScreen.ViewState,
    action: CheckingExistingProductBucket
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>

    fun processBackdropClickCreateNew(
            previousState: ShopSelectScreen.ViewState,
            action: BackdropClickCreateNew
    ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>


  /**
   * CheckOrderStatus.bucketId is nullable, so an implementation has to decide what to return when
   * no bucket id is given.
   */
  fun processCheckOrderStatus(
    previousState: ShopSelectScreen.ViewState,
    action: CheckOrderStatus
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>


  fun processBackdropDismissed(
    previousState: ShopSelectScreen.ViewState,
    action: BackdropDismissed
  ): Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?>


}
