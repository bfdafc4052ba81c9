/*
 * Routes each incoming ScreenAction to the matching ActionReceiver handler and returns that
 * handler's new ViewState and optional follow-up producer unchanged. The reducer can only be
 * created through its Builder, which requires a receiver to be set before build. The class holds
 * no state beyond that receiver, so all transition logic lives in the ActionReceiver
 * implementation.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen.ViewState

/**
 * The private constructor forces construction through Builder. The receiver reference is a val, so
 * each reducer is bound to one receiver for its whole life.
 */
class ActionsReducer private constructor(val actionReceiver: ActionReceiver) : BaseActionsReducer<ViewState, ScreenAction> {
  /**
   * The when is an expression with no else branch, so the compiler requires it to cover every
   * ScreenAction subtype. Adding a new action type fails to compile until a branch and a receiver
   * method exist. Each branch passes the previous state and the smart-cast action straight
   * through. The first matching is-branch wins, so branch order matters only if one action could
   * be an instance of two listed types.
   */
  override fun reduce(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> = when(action)	{
      is OpenQuestionAction ->	actionReceiver.processOpenQuestionAction(previousState, action)
      is BackPressed ->	actionReceiver.processBackPressed(previousState, action)
      is OpenShoppingCart ->	actionReceiver.processOpenShoppingCart(previousState, action)
      is OpenOrdersHistory ->	actionReceiver.processOpenOrdersHistory(previousState, action)
      is OpenFavorite ->	actionReceiver.processOpenFavorite(previousState, action)
      is OpenPromo ->	actionReceiver.processOpenPromo(previousState, action)
      is UpdateTitleWelcomeLoader ->	actionReceiver.processUpdateTitleWelcomeLoader(previousState, action)
      is OpenDelivery ->	actionReceiver.processOpenDelivery(previousState, action)
      is Refresh ->	actionReceiver.processRefresh(previousState, action)
      is CategoryAndPromoState ->	actionReceiver.processCategoryAndPromoState(previousState, action)
      is ShoppingCartUpdated ->	actionReceiver.processShoppingCartUpdated(previousState, action)
      is ShoppingCartLiveUpdated ->	actionReceiver.processShoppingCartLiveUpdated(previousState, action)
      is ShoppingCartLoadingState ->	actionReceiver.processShoppingCartLoadingState(previousState, action)
      is ShoppingCartItemsUpdateState ->	actionReceiver.processShoppingCartItemsUpdateState(previousState, action)
      is CouponAddState ->	actionReceiver.processCouponAddState(previousState, action)
      is DeeplinkEvent ->	actionReceiver.processDeeplinkEvent(previousState, action)
      is ProductIncrementEvent ->	actionReceiver.processProductIncrementEvent(previousState, action)
      is ProductDecrementEvent ->	actionReceiver.processProductDecrementEvent(previousState, action)
      is ProductItemSelectedEvent ->	actionReceiver.processProductItemSelectedEvent(previousState, action)
      is SyncProducts ->	actionReceiver.processSyncProducts(previousState, action)
      is NewsErrorClear ->	actionReceiver.processNewsErrorClear(previousState, action)
      is PromotionExpandedStateChanged ->	actionReceiver.processPromotionExpandedStateChanged(previousState, action)
      is CategoryAllOpen ->	actionReceiver.processCategoryAllOpen(previousState, action)
      is CategoryViewTypeChange ->	actionReceiver.processCategoryViewTypeChange(previousState, action)
      is AgeVerificationDialogPositiveButton ->	actionReceiver.processAgeVerificationDialogPositiveButton(previousState, action)
      is AgeVerificationDialogNegativeButton ->	actionReceiver.processAgeVerificationDialogNegativeButton(previousState, action)
      is SectionUnavailablePositiveButton ->	actionReceiver.processSectionUnavailablePositiveButton(previousState, action)
      is UserAgeDialogConfirmed ->	actionReceiver.processUserAgeDialogConfirmed(previousState, action)
      is OpenCategory ->	actionReceiver.processOpenCategory(previousState, action)
      is OpenSearch ->	actionReceiver.processOpenSearch(previousState, action)
      is BarcodeSearchClicked ->	actionReceiver.processBarcodeSearchClicked(previousState, action)
      is UserAgeValidationStateChanged ->	actionReceiver.processUserAgeValidationStateChanged(previousState, action)
      is DialogsDismissed ->	actionReceiver.processDialogsDismissed(previousState, action)
      is UpdateProfileState ->	actionReceiver.processUpdateProfileState(previousState, action)
      is CameraPermissionGranted ->	actionReceiver.processCameraPermissionGranted(previousState, action)
      is CameraPermissionDenied ->	actionReceiver.processCameraPermissionDenied(previousState, action)
      is CameraPermissionDialogDismissed ->	actionReceiver.processCameraPermissionDialogDismissed(previousState, action)
      is BannersState ->	actionReceiver.processBannersState(previousState, action)
      is BannerClicked ->	actionReceiver.processBannerClicked(previousState, action)
      is AdState ->	actionReceiver.processAdState(previousState, action)
      is AdsDialogRetry ->	actionReceiver.processAdsDialogRetry(previousState, action)
      is AdsDialogDismissed ->	actionReceiver.processAdsDialogDismissed(previousState, action)
      is ClearDeeplinks ->	actionReceiver.processClearDeeplinks(previousState, action)
      is RefreshShippingCart ->	actionReceiver.processRefreshShippingCart(previousState, action)
      is ReferralCodeClicked ->	actionReceiver.processReferralCodeClicked(previousState, action)
      is ReferralDialogDismissed ->	actionReceiver.processReferralDialogDismissed(previousState, action)
      is ReferralShareClicked ->	actionReceiver.processReferralShareClicked(previousState, action)
    }
  /**
   * Holds the receiver until build. The receiver method returns the same builder so calls can
   * chain, and calling it again replaces the earlier receiver.
   */
  class Builder {
    /**
     * Starts null so build can detect that no receiver was supplied.
     */
    private var actionReceiver: ActionReceiver? = null
    fun build(): ActionsReducer {
      // checkNotNull throws IllegalStateException with this message when receiver was never
      // called; otherwise the reducer is created with the stored receiver.
      return ActionsReducer(checkNotNull(actionReceiver) { "no target specified, use receiver Builder`s method to set it" })
    }
    fun receiver(receiver: ActionReceiver): Builder {
      this.actionReceiver = receiver
      return this
    }
  }
}
