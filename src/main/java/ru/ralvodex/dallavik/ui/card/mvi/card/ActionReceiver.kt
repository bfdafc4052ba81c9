/*
 * Declares one handler per card-screen action type. Each handler takes the state before the action
 * and the action itself. It returns a pair: the next ViewState, and an optional function that may
 * yield a further ScreenAction. The methods differ only in name and action type, so an implementer
 * must cover every one of them with the same return shape.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen.ViewState

/**
 * The second element of the pair has two levels of null. A null function means nothing follows the
 * state change. A non-null function may itself return null, in which case no further action comes
 * from it.
 */
interface ActionReceiver {
  /**
   * The action parameter has type Nothing, so no value can ever be passed and this method can
   * never actually be invoked, though an implementation still has to provide it.
   */
  fun processNothing(
      previousState: ViewState,
      action: Nothing
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processDeeplinkEvent(
      previousState: ViewState,
      action: DeeplinkEvent
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateCard(
      previousState: ViewState,
      action: UpdateCard
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateLceState(
      previousState: ViewState,
      action: UpdateLceState
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateWallet(
      previousState: ViewState,
      action: UpdateWallet
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateProfileState(
      previousState: ViewState,
      action: UpdateProfileState
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateAccountState(
      previousState: ViewState,
      action: UpdateAccountState
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processPriceCheckerClicked(
      previousState: ViewState,
      action: PriceCheckerClicked
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processRestorePinButton(
      previousState: ViewState,
      action: RestorePinButton
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processRestorePinDismissed(
      previousState: ViewState,
      action: RestorePinDismissed
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processNeedUpdate(
      previousState: ViewState,
      action: NeedUpdate
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processNeedUpdateDismiss(
      previousState: ViewState,
      action: NeedUpdateDismiss
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processNeedUpdatePositiveButton(
      previousState: ViewState,
      action: NeedUpdatePositiveButton
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processGotoGames(
      previousState: ViewState,
      action: GotoGames
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateNotificationsCount(
      previousState: ViewState,
      action: UpdateNotificationsCount
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processGoToWallet(
      previousState: ViewState,
      action: GoToWallet
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processOpenNonFormalRules(
      previousState: ViewState,
      action: OpenNonFormalRules
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processRaltalixScrollAnalyticService(
      previousState: ViewState,
      action: RaltalixScrollAnalyticService
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processRaltalixNewsState(
      previousState: ViewState,
      action: RaltalixNewsState
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processRaltalixNewsClicked(
      previousState: ViewState,
      action: RaltalixNewsClicked
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processRaltalixClicked(
      previousState: ViewState,
      action: RaltalixClicked
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processBannerClick(
      previousState: ViewState,
      action: BannerClick
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processPurchaseHistoryClick(
      previousState: ViewState,
      action: PurchaseHistoryClick
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateBannersState(
      previousState: ViewState,
      action: UpdateBannersState
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateStoriesPreview(
      previousState: ViewState,
      action: UpdateStoriesPreview
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processStoryClicked(
      previousState: ViewState,
      action: StoryClicked
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateDynamicTexts(
      previousState: ViewState,
      action: UpdateDynamicTexts
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateForcedStoryId(
      previousState: ViewState,
      action: UpdateForcedStoryId
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processShowCardDetails(
      previousState: ViewState,
      action: ShowCardDetails
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processLoyaltyInfoClick(
      previousState: ViewState,
      action: LoyaltyInfoClick
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processBiometricOk(
      previousState: ViewState,
      action: BiometricOk
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processNewAuthFlow(
      previousState: ViewState,
      action: NewAuthFlow
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processKdBiometryOpen(
      previousState: ViewState,
      action: KdBiometryOpen
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processConfirmStateNewFlow(
      previousState: ViewState,
      action: ConfirmStateNewFlow
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processStoredReferrerId(
      previousState: ViewState,
      action: StoredReferrerId
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateUserCardClick(
      previousState: ViewState,
      action: UpdateUserCardClick
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processOnAttached(
      previousState: ViewState,
      action: OnAttached
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUserAuthorized(
      previousState: ViewState,
      action: UserAuthorized
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processFetchStories(
      previousState: ViewState,
      action: FetchStories
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processShownStoriesId(
      previousState: ViewState,
      action: ShownStoriesId
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processNotificationCenterClick(
      previousState: ViewState,
      action: NotificationCenterClick
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processOnlineStoreBannerClicked(
      previousState: ViewState,
      action: OnlineStoreBannerClicked
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processCardClick(
      previousState: ViewState,
      action: CardClick
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processQrCodeState(
      previousState: ViewState,
      action: QrCodeState
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processAuthorizedNavigateState(
      previousState: ViewState,
      action: AuthorizedNavigateState
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processShowRestorePinDialog(
      previousState: ViewState,
      action: ShowRestorePinDialog
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processWalletState(
      previousState: ViewState,
      action: WalletState
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processClearSnack(
      previousState: ViewState,
      action: ClearSnack
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processClearUrl(
      previousState: ViewState,
      action: ClearUrl
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processShowOnboadrind(
      previousState: ViewState,
      action: ShowOnboadrind
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUpdateLoyaltyProgressState(
      previousState: ViewState,
      action: UpdateLoyaltyProgressState
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processFetchBanners(
      previousState: ViewState,
      action: FetchBanners
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processWalletBannerClick(
      previousState: ViewState,
      action: WalletBannerClick
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processShowEReceiptBackdrop(
      previousState: ViewState,
      action: ShowEReceiptBackdrop
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processEReceiptBackdropDismiss(
      previousState: ViewState,
      action: EReceiptBackdropDismiss
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processEReceiptBackdropPositiveButton(
      previousState: ViewState,
      action: EReceiptBackdropPositiveButton
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processEReceiptBackdropDoNotShowAgain(
      previousState: ViewState,
      action: EReceiptBackdropDoNotShowAgain
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processLogout(
      previousState: ViewState,
      action: Logout
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processCardOnlineClick(
      previousState: ViewState,
      action: CardOnlineClick
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processCardOfflineClick(
      previousState: ViewState,
      action: CardOfflineClick
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processRefreshNotificationsCount(
      previousState: ViewState,
      action: RefreshNotificationsCount
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processForcedStory(
      previousState: ViewState,
      action: ForcedStory
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processUserCardClick(
      previousState: ViewState,
      action: UserCardClick
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  /**
   * processFromWalletDeeplink, processFromAuthorizedDeeplink and processDeeplinkEvent each take
   * their own action type, so changing how one of these actions is reduced does not alter the
   * others.
   */
  fun processFromWalletDeeplink(
      previousState: ViewState,
      action: FromWalletDeeplink
  ): Pair<ViewState, (() -> ScreenAction?)?>
  
  fun processFromAuthorizedDeeplink(
      previousState: ViewState,
      action: FromAuthorizedDeeplink
  ): Pair<ViewState, (() -> ScreenAction?)?>
}
