/*
 * Turns each card screen action into the next view state by passing it, with the previous state,
 * to the one matching handler method of an ActionReceiver. The reducer keeps no state and makes no
 * decisions. Each branch returns the receiver's pair unchanged: the next state plus an optional
 * follow-up producer. Instances come only from the nested Builder. A receiver must be set on it
 * before build is called. After that, reduce may be called any number of times against that same
 * receiver.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so Builder.build is the only way to create an instance, and by then
 * the receiver has already been checked to be non-null.
 */
class ActionsReducer private constructor(
  val actionReceiver: ActionReceiver
) : BaseActionsReducer<CardScreen.ViewState, ScreenAction> {
  /**
   * Returns the next view state paired with an optional function whose result is itself a nullable
   * ScreenAction; the reducer never builds or invokes either part itself. For example,
   * BannerClick(id = 5) selects processBannerClick, and whatever pair that method builds from
   * previousState and the action is returned as is.
   */
  override fun reduce(
      previousState: CardScreen.ViewState,
      action: ScreenAction
  ): Pair<CardScreen.ViewState, (() -> ScreenAction?)?> {
    // The when is used as an expression with no else branch, which Kotlin accepts only when every
    // ScreenAction subtype is covered, so adding a new action type breaks compilation until a
    // branch for it is added here; branches are tried top to bottom and the first matching type
    // wins.
    return when (action) {
      is ShowCardDetails -> actionReceiver.processShowCardDetails(previousState, action)
      is CardClick -> actionReceiver.processCardClick(previousState, action)
      is Logout -> actionReceiver.processLogout(previousState, action)
      is CardOnlineClick -> actionReceiver.processCardOnlineClick(previousState, action)
      is CardOfflineClick -> actionReceiver.processCardOfflineClick(previousState, action)
      is OnAttached -> actionReceiver.processOnAttached(previousState, action)
      is OnlineStoreBannerClicked -> actionReceiver.processOnlineStoreBannerClicked(previousState, action)
      is GoToWallet -> actionReceiver.processGoToWallet(previousState, action)
      is OpenNonFormalRules -> actionReceiver.processOpenNonFormalRules(previousState, action)
      is UpdateCard -> actionReceiver.processUpdateCard(previousState, action)
      is FromWalletDeeplink -> actionReceiver.processFromWalletDeeplink(previousState, action)
      is FromAuthorizedDeeplink -> actionReceiver.processFromAuthorizedDeeplink(previousState, action)
      is UpdateWallet -> actionReceiver.processUpdateWallet(previousState, action)
      is UserAuthorized -> actionReceiver.processUserAuthorized(previousState, action)
      is ShowOnboadrind -> actionReceiver.processShowOnboadrind(previousState, action)
      is WalletState -> actionReceiver.processWalletState(previousState, action)
      is UpdateLceState -> actionReceiver.processUpdateLceState(previousState, action)
      is DeeplinkEvent -> actionReceiver.processDeeplinkEvent(previousState, action)
      is WalletBannerClick -> actionReceiver.processWalletBannerClick(previousState, action)
      is BannerClick -> actionReceiver.processBannerClick(previousState, action)
      is StoryClicked -> actionReceiver.processStoryClicked(previousState, action)
      is UpdateBannersState -> actionReceiver.processUpdateBannersState(previousState, action)
      is UpdateAccountState -> actionReceiver.processUpdateAccountState(previousState, action)
      is GotoGames -> actionReceiver.processGotoGames(previousState, action)
      is ClearSnack -> actionReceiver.processClearSnack(previousState, action)
      is ClearUrl -> actionReceiver.processClearUrl(previousState, action)
      is QrCodeState -> actionReceiver.processQrCodeState(previousState, action)
      is UpdateStoriesPreview -> actionReceiver.processUpdateStoriesPreview(previousState, action)
      is FetchStories -> actionReceiver.processFetchStories(previousState, action)
      is FetchBanners -> actionReceiver.processFetchBanners(previousState, action)
      is NotificationCenterClick -> actionReceiver.processNotificationCenterClick(previousState, action)
      is UpdateNotificationsCount -> actionReceiver.processUpdateNotificationsCount(previousState, action)
      is RefreshNotificationsCount -> actionReceiver.processRefreshNotificationsCount(previousState, action)
      is UpdateProfileState -> actionReceiver.processUpdateProfileState(previousState, action)
      is UpdateLoyaltyProgressState -> actionReceiver.processUpdateLoyaltyProgressState(previousState, action)
      is ShowEReceiptBackdrop -> actionReceiver.processShowEReceiptBackdrop(previousState, action)
      is EReceiptBackdropPositiveButton -> actionReceiver.processEReceiptBackdropPositiveButton(previousState, action)
      is EReceiptBackdropDismiss -> actionReceiver.processEReceiptBackdropDismiss(previousState, action)
      is EReceiptBackdropDoNotShowAgain -> actionReceiver.processEReceiptBackdropDoNotShowAgain(previousState, action)
      is ConfirmStateNewFlow -> actionReceiver.processConfirmStateNewFlow(previousState, action)
      is AuthorizedNavigateState -> actionReceiver.processAuthorizedNavigateState(previousState, action)
      is BiometricOk -> actionReceiver.processBiometricOk(previousState, action)
      is Nothing -> actionReceiver.processNothing(previousState, action)
      is RestorePinButton -> actionReceiver.processRestorePinButton(previousState, action)
      is RestorePinDismissed -> actionReceiver.processRestorePinDismissed(previousState, action)
      is ShowRestorePinDialog -> actionReceiver.processShowRestorePinDialog(previousState, action)
      is NewAuthFlow -> actionReceiver.processNewAuthFlow(previousState, action)
      is NeedUpdate -> actionReceiver.processNeedUpdate(previousState, action)
      is NeedUpdatePositiveButton -> actionReceiver.processNeedUpdatePositiveButton(previousState, action)
      is NeedUpdateDismiss -> actionReceiver.processNeedUpdateDismiss(previousState, action)
      is StoredReferrerId -> actionReceiver.processStoredReferrerId(previousState, action)
      is RaltalixClicked -> actionReceiver.processRaltalixClicked(previousState, action)
      is RaltalixNewsClicked -> actionReceiver.processRaltalixNewsClicked(previousState, action)
      is RaltalixScrollAnalyticService -> actionReceiver.processRaltalixScrollAnalyticService(previousState, action)
      is RaltalixNewsState -> actionReceiver.processRaltalixNewsState(previousState, action)
      is ShownStoriesId -> actionReceiver.processShownStoriesId(previousState, action)
      is KdBiometryOpen -> actionReceiver.processKdBiometryOpen(previousState, action)
      is UpdateDynamicTexts -> actionReceiver.processUpdateDynamicTexts(previousState, action)
      is ForcedStory -> actionReceiver.processForcedStory(previousState, action)
      is UpdateForcedStoryId -> actionReceiver.processUpdateForcedStoryId(previousState, action)
      is UpdateUserCardClick -> actionReceiver.processUpdateUserCardClick(previousState, action)
      is LoyaltyInfoClick -> actionReceiver.processLoyaltyInfoClick(previousState, action)
      is PurchaseHistoryClick -> actionReceiver.processPurchaseHistoryClick(previousState, action)
      is UserCardClick -> actionReceiver.processUserCardClick(previousState, action)
      is PriceCheckerClicked -> actionReceiver.processPriceCheckerClicked(previousState, action)
    }
  }

  /**
   * Mutable builder that can be reused: build may be called repeatedly, and each resulting reducer
   * uses whichever receiver was set most recently.
   */
  class Builder {
    /**
     * Stays null until receiver is called, and build refuses to proceed while it is null.
     */
    private var actionReceiver: ActionReceiver? = null

    /**
     * Returns the same builder for chaining; calling it again replaces the earlier receiver.
     */
    fun receiver(receiver: ActionReceiver): Builder {
      this.actionReceiver = receiver
      return this
    }

    /**
     * checkNotNull throws IllegalStateException with this message when no receiver was set, so the
     * mistake surfaces at construction rather than later inside reduce.
     */
    fun build(): ActionsReducer = ActionsReducer(
     checkNotNull(actionReceiver) { "no target specified, use receiver Builder`s method to set it" }
    )
  }
}
