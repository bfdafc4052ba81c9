/*
 * Routes shop-select screen actions to an ActionReceiver. reduce matches the concrete ScreenAction
 * type and forwards the previous state and the action to the one receiver method for that type,
 * then returns that method's Pair unchanged. The reducer keeps no view state of its own. The
 * receiver is fixed at construction, and only the nested Builder can construct a reducer because
 * the constructor is private.
 */
package com.selsalix.ui_price_checker

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen

/**
 * Implements BaseActionsReducer typed on ShopSelectScreen.ViewState and ScreenAction, so it can be
 * passed wherever that interface is expected.
 */
class ActionsReducer private constructor(private val actionReceiver: ActionReceiver): BaseActionsReducer<ShopSelectScreen.ViewState, ScreenAction> {

  /**
   * The when is an expression with no else branch, so it compiles only while every ScreenAction
   * subtype has a case here. Adding a subtype therefore means adding both a branch here and a
   * matching ActionReceiver method. For example, a CheckOrderStatus(7) action reaches
   * processCheckOrderStatus with bucketId 7 and the state that came in.
   */
  override fun reduce(previousState: ShopSelectScreen.ViewState, action: ScreenAction):
      Pair<ShopSelectScreen.ViewState, (() -> ScreenAction?)?> = when(action) {
      is ShopSelected ->
          actionReceiver.processShopSelected(
            previousState,
            action
          )
      is ListRefreshed ->
          actionReceiver.processListRefreshed(
            previousState,
            action
          )
      is ViewCreated ->
          actionReceiver.processViewCreated(
            previousState,
            action
          )
      is ViewDestroyed ->
          actionReceiver.processViewDestroyed(
            previousState,
            action
          )
      is NearPressed ->
          actionReceiver.processNearPressed(
            previousState,
            action
          )
      is GeoPermissionsGranted ->
          actionReceiver.processGeoPermissionsGranted(
            previousState,
            action
          )
      is GeoPermissionsAsked ->
          actionReceiver.processGeoPermissionsAsked(
            previousState,
            action
          )
      is NearestShopShown ->
          actionReceiver.processNearestShopShown(
            previousState,
            action
          )
        is ShowCantFind ->
            actionReceiver.processShowCantFind(
                    previousState,
                    action
            )
        is CantFindShown ->
            actionReceiver.processCantFindShown(
                    previousState,
                    action
            )
        is CheckingIsProductBucketExist ->
            actionReceiver.processCheckingIsProductBucketExist(
                    previousState,
                    action
            )
      is LocationUpdated ->
          actionReceiver.processLocationUpdated(
            previousState,
            action
          )
      is ShopsStateUpdated ->
          actionReceiver.processShopsStateUpdated(
            previousState,
            action
          )
      is ScanPressed ->
          actionReceiver.processScanPressed(
            previousState,
            action
          )
      is GoToScanWithExistProductBucket ->
          actionReceiver.processGoToScanWithExistProductBucket(
            previousState,
            action
          )
        is BackDropCanceled ->
            actionReceiver.processBackDropCanceled(
                    previousState,
                    action
            )
        is GoBack ->
            actionReceiver.processGoBack(
                    previousState,
                    action
            )
        is OpenOnboarding ->
            actionReceiver.processOpenOnboarding(
                    previousState,
                    action
            )
        is RequestShops ->
            actionReceiver.processRequestShops(
                    previousState,
                    action
            )
        is CheckingExistingProductBucket ->
            actionReceiver.processCheckingExistingProductBucket(
                    previousState,
                    action
            )
        is BackdropClickContinue ->
            actionReceiver.processBackdropClickContinue(
                previousState,
                action
            )
        is BackdropClickCreateNew ->
            actionReceiver.processBackdropClickCreateNew(
                 previousState,
                 action
            )
        is BackdropDismissed -> actionReceiver.processBackdropDismissed(
              previousState,
              action
        )
        is CheckOrderStatus -> actionReceiver.processCheckOrderStatus(
                previousState,
                action
        )
    }

  /**
   * The only way to create an ActionsReducer; call receiver before build.
   */
  class Builder {

    /**
     * Null until receiver is called; a second call replaces the first receiver.
     */
    private var actionReceiver: ActionReceiver? = null

    /**
     * Returns this so calls can chain, as in ActionsReducer.Builder().receiver(r).build().
     */
    fun receiver(receiver: ActionReceiver): Builder {
      this.actionReceiver = receiver
      return this
    }

    /**
     * Throws IllegalStateException through error() when no receiver was set, so it never builds a
     * reducer that has no receiver to dispatch to.
     */
    fun build(): ActionsReducer = ActionsReducer(
      actionReceiver
        ?: error("no target specified, use receiver Builder`s method to set it")
    )
  }
}
