/*
 * Declares one handler for each screen action type of the catalog home screen's reducer. Each
 * handler takes the state before the action and the action already narrowed to its concrete type.
 * It returns the next ViewState together with an optional lambda that yields a follow-up
 * ScreenAction or null. ActionsReducer holds one implementation and calls exactly one of these
 * methods per action, so all state transition logic sits behind this interface.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogScreen.ViewState

/**
 * Every method returns the same shape. The first element replaces the screen state. The second is
 * null when no follow-up is needed, or else a lambda that may itself return null.
 */
interface ActionReceiver {
  /**
   * Declared first here but matched in the middle of ActionsReducer's when; declaration order has
   * no effect on dispatch.
   */
  fun processSectionUnavailablePositiveButton(previousState: ViewState, action: SectionUnavailablePositiveButton): Pair<ViewState, (() -> ScreenAction?)?>
  fun processOpenQuestionAction(previousState: ViewState, action: OpenQuestionAction): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * Back navigation arrives as an action like any other, so its effect on state goes through the
   * same reducer path.
   */
  fun processBackPressed(previousState: ViewState, action: BackPressed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processOpenShoppingCart(previousState: ViewState, action: OpenShoppingCart): Pair<ViewState, (() -> ScreenAction?)?>
  fun processOpenOrdersHistory(previousState: ViewState, action: OpenOrdersHistory): Pair<ViewState, (() -> ScreenAction?)?>
  fun processOpenFavorite(previousState: ViewState, action: OpenFavorite): Pair<ViewState, (() -> ScreenAction?)?>
  fun processOpenPromo(previousState: ViewState, action: OpenPromo): Pair<ViewState, (() -> ScreenAction?)?>
  fun processUpdateTitleWelcomeLoader(previousState: ViewState, action: UpdateTitleWelcomeLoader): Pair<ViewState, (() -> ScreenAction?)?>
  fun processOpenDelivery(previousState: ViewState, action: OpenDelivery): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * Distinct from RefreshShippingCart, which has its own handler below; each refresh type is
   * routed separately.
   */
  fun processRefresh(previousState: ViewState, action: Refresh): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCategoryAndPromoState(previousState: ViewState, action: CategoryAndPromoState): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * ShoppingCartUpdated, ShoppingCartLiveUpdated, ShoppingCartLoadingState and
   * ShoppingCartItemsUpdateState are four separate action types, so each cart change reaches the
   * reducer through its own handler.
   */
  fun processShoppingCartUpdated(previousState: ViewState, action: ShoppingCartUpdated): Pair<ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartLiveUpdated(previousState: ViewState, action: ShoppingCartLiveUpdated): Pair<ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartLoadingState(previousState: ViewState, action: ShoppingCartLoadingState): Pair<ViewState, (() -> ScreenAction?)?>
  fun processShoppingCartItemsUpdateState(previousState: ViewState, action: ShoppingCartItemsUpdateState): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCouponAddState(previousState: ViewState, action: CouponAddState): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * Paired with processClearDeeplinks below, which is routed separately through the same reducer.
   */
  fun processDeeplinkEvent(previousState: ViewState, action: DeeplinkEvent): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * Increment and decrement are separate action types with separate handlers, not one action
   * carrying a sign.
   */
  fun processProductIncrementEvent(previousState: ViewState, action: ProductIncrementEvent): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductDecrementEvent(previousState: ViewState, action: ProductDecrementEvent): Pair<ViewState, (() -> ScreenAction?)?>
  fun processProductItemSelectedEvent(previousState: ViewState, action: ProductItemSelectedEvent): Pair<ViewState, (() -> ScreenAction?)?>
  fun processSyncProducts(previousState: ViewState, action: SyncProducts): Pair<ViewState, (() -> ScreenAction?)?>
  fun processNewsErrorClear(previousState: ViewState, action: NewsErrorClear): Pair<ViewState, (() -> ScreenAction?)?>
  fun processPromotionExpandedStateChanged(previousState: ViewState, action: PromotionExpandedStateChanged): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCategoryAllOpen(previousState: ViewState, action: CategoryAllOpen): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCategoryViewTypeChange(previousState: ViewState, action: CategoryViewTypeChange): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * The two buttons of the age verification dialog arrive as separate action types, as do the age
   * confirmation and validation changes below.
   */
  fun processAgeVerificationDialogPositiveButton(previousState: ViewState, action: AgeVerificationDialogPositiveButton): Pair<ViewState, (() -> ScreenAction?)?>
  fun processAgeVerificationDialogNegativeButton(previousState: ViewState, action: AgeVerificationDialogNegativeButton): Pair<ViewState, (() -> ScreenAction?)?>
  fun processUserAgeDialogConfirmed(previousState: ViewState, action: UserAgeDialogConfirmed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processUserAgeValidationStateChanged(previousState: ViewState, action: UserAgeValidationStateChanged): Pair<ViewState, (() -> ScreenAction?)?>
  fun processOpenCategory(previousState: ViewState, action: OpenCategory): Pair<ViewState, (() -> ScreenAction?)?>
  fun processOpenSearch(previousState: ViewState, action: OpenSearch): Pair<ViewState, (() -> ScreenAction?)?>
  fun processBarcodeSearchClicked(previousState: ViewState, action: BarcodeSearchClicked): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * Separate from the camera, ads and referral dismiss actions below, each of which has its own
   * handler.
   */
  fun processDialogsDismissed(previousState: ViewState, action: DialogsDismissed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processUpdateProfileState(previousState: ViewState, action: UpdateProfileState): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * Granted, denied and dismissed outcomes have three separate handlers, and an implementation
   * must define all three because the reducer routes each one.
   */
  fun processCameraPermissionGranted(previousState: ViewState, action: CameraPermissionGranted): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCameraPermissionDenied(previousState: ViewState, action: CameraPermissionDenied): Pair<ViewState, (() -> ScreenAction?)?>
  fun processCameraPermissionDialogDismissed(previousState: ViewState, action: CameraPermissionDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processBannersState(previousState: ViewState, action: BannersState): Pair<ViewState, (() -> ScreenAction?)?>
  fun processBannerClicked(previousState: ViewState, action: BannerClicked): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * AdState and the two ads dialog actions each get their own handler.
   */
  fun processAdState(previousState: ViewState, action: AdState): Pair<ViewState, (() -> ScreenAction?)?>
  fun processAdsDialogRetry(previousState: ViewState, action: AdsDialogRetry): Pair<ViewState, (() -> ScreenAction?)?>
  fun processAdsDialogDismissed(previousState: ViewState, action: AdsDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processClearDeeplinks(previousState: ViewState, action: ClearDeeplinks): Pair<ViewState, (() -> ScreenAction?)?>
  fun processRefreshShippingCart(previousState: ViewState, action: RefreshShippingCart): Pair<ViewState, (() -> ScreenAction?)?>
  /**
   * Last of the handlers. A new ScreenAction subtype needs a method here and a matching branch in
   * ActionsReducer.reduce, whose exhaustive when fails to compile otherwise.
   */
  fun processReferralCodeClicked(previousState: ViewState, action: ReferralCodeClicked): Pair<ViewState, (() -> ScreenAction?)?>
  fun processReferralDialogDismissed(previousState: ViewState, action: ReferralDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?>
  fun processReferralShareClicked(previousState: ViewState, action: ReferralShareClicked): Pair<ViewState, (() -> ScreenAction?)?>
}
