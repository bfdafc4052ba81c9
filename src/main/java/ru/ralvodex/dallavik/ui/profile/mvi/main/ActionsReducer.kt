/*
 * Routes every ScreenAction of the profile screen to the matching ActionReceiver method and
 * returns that method's result unchanged. The reducer keeps no state of its own. Its receiver is
 * fixed at construction through Builder, which is the only way to create an instance because the
 * constructor is private. ProfilePresenter builds one with itself as the receiver and calls reduce
 * from reduceViewState, so control passes from the presenter to the reducer and back to one of the
 * presenter's process methods.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * Implements the library's BaseActionsReducer for this screen's state and action types; once
 * built, receiver is never null.
 */
class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ProfileScreen.ViewState, ScreenAction> {

  override fun reduce(
    previousState: ProfileScreen.ViewState,
    action: ScreenAction
  ): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?> {
    // This when is an expression with no else branch, so it must cover every ScreenAction subtype,
    // and a new action type fails to compile until it gets a branch. Each case tests a distinct
    // type, so the order of the branches does not change the result.
    return when (action) {
      is ShowSettings -> receiver.processShowSettings(previousState, action)
      is ShowScanGo -> receiver.processShowScanGo(previousState, action)
      is ShowCheckPrice -> receiver.processShowCheckPrice(previousState, action)
      is ShowProductRating -> receiver.processShowProductRating(previousState, action)
      is ShowPurchaseHistory -> receiver.processShowPurchaseHistory(previousState, action)
      is ShowCall -> receiver.processShowCall(previousState, action)
      is ShowWriteEmail -> receiver.processShowWriteEmail(previousState, action)
      is RateApp -> receiver.processRateApp(previousState, action)
      is ShowAboutApp -> receiver.processShowAboutApp(previousState, action)
      is AddLoyaltyCard -> receiver.processAddLoyaltyCard(previousState, action)
      is RefreshProfile -> receiver.processRefreshProfile(previousState, action)
      is ShowExitDialog -> receiver.processShowExitDialog(previousState, action)
      is DismissExitDialog -> receiver.processDismissExitDialog(previousState, action)
      is ExitDialogConfirm -> receiver.processExitDialogConfirm(previousState, action)
      is GotoSharedAccountMore -> receiver.processGotoSharedAccountMore(previousState, action)
      is UpdateProfile -> receiver.processUpdateProfile(previousState, action)
      is UpdateLceState -> receiver.processUpdateLceState(previousState, action)
      is DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
      is GotoInvitation -> receiver.processGotoInvitation(previousState, action)
      is UpdateSharedAccountState -> receiver.processUpdateSharedAccountState(previousState, action)
      is GotoSharedAccount -> receiver.processGotoSharedAccount(previousState, action)
      is RefreshSharedAccount -> receiver.processRefreshSharedAccount(previousState, action)
      is GotoPurchaseList -> receiver.processGotoPurchaseList(previousState, action)
      is GotoGames -> receiver.processGotoGames(previousState, action)
      is GotoShops -> receiver.processGotoShops(previousState, action)
      is GotoRaltalix -> receiver.processGotoRaltalix(previousState,action)
      is UpdateBanners -> receiver.processUpdateBanners(previousState,action)
      is OnBannerClick -> receiver.processOnBannerClick(previousState, action)
      is TransferBonusesClick -> receiver.processTransferBonusesClick(previousState, action)
      is ServicesEnabledState -> receiver.processServicesEnabledState(previousState, action)
      is ClearBannerUrl -> receiver.processClearBannerUrl(previousState, action)
      is FcmTokenChanged -> receiver.processFcmTokenChanged(previousState, action)
    }
  }

  /**
   * Collects the receiver before construction, since the private constructor accepts no other
   * caller.
   */
  class Builder {
    private var receiver: ActionReceiver? = null

    fun build(): ActionsReducer {
      // check throws IllegalStateException with this message when build is called before receiver.
      check(receiver != null) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(
        receiver!!
      )
    }

    /**
     * Returns the same builder for chaining; a second call replaces the earlier receiver.
     */
    fun receiver(receiver: ActionReceiver): Builder = apply { this.receiver = receiver }
  }
}
