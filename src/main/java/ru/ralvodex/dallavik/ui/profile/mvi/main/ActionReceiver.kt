/*
 * Defines how each profile screen action becomes a new view state plus an optional deferred
 * command. Every method takes the state from before the action and the action itself, and returns
 * a Pair. The first element is the next ProfileScreen.ViewState. The second is either null or a
 * lambda that runs side effects such as navigation or model calls and may return a follow-up
 * ScreenAction, where null means there is none. ActionsReducer picks the method by the action's
 * type and ProfilePresenter implements every method, so the presenter's reduce step and its
 * handlers meet through this interface.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

/**
 * There is one method per ScreenAction subtype. A new action needs a method here, a branch in
 * ActionsReducer.reduce and an implementation in ProfilePresenter; the exhaustive when in reduce
 * will not compile until the new type has a branch.
 */
interface ActionReceiver {

    fun processAddLoyaltyCard(previousState: ProfileScreen.ViewState, action: AddLoyaltyCard): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * In ProfilePresenter, DismissExitDialog and ShowExitDialog only set isExitDialogVisible, to
     * false and true respectively, and return no command.
     */
    fun processDismissExitDialog(previousState: ProfileScreen.ViewState, action: DismissExitDialog): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processExitDialogConfirm(previousState: ProfileScreen.ViewState, action: ExitDialogConfirm): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processGotoSharedAccountMore(previousState: ProfileScreen.ViewState, action: GotoSharedAccountMore): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processRefreshProfile(previousState: ProfileScreen.ViewState, action: RefreshProfile): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processShowAboutApp(previousState: ProfileScreen.ViewState, action: ShowAboutApp): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processShowCall(previousState: ProfileScreen.ViewState, action: ShowCall): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processShowCheckPrice(previousState: ProfileScreen.ViewState, action: ShowCheckPrice): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processShowExitDialog(previousState: ProfileScreen.ViewState, action: ShowExitDialog): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processShowProductRating(previousState: ProfileScreen.ViewState, action: ShowProductRating): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processShowPurchaseHistory(previousState: ProfileScreen.ViewState, action: ShowPurchaseHistory): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processShowScanGo(previousState: ProfileScreen.ViewState, action: ShowScanGo): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processShowSettings(previousState: ProfileScreen.ViewState, action: ShowSettings): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processShowWriteEmail(previousState: ProfileScreen.ViewState, action: ShowWriteEmail): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * ProfilePresenter's RateApp handler keeps the state and opens the rate-app site through
     * SiteOpener inside its command.
     */
    fun processRateApp(previousState: ProfileScreen.ViewState, action: RateApp): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processUpdateProfile(previousState: ProfileScreen.ViewState, action: UpdateProfile): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processUpdateLceState(previousState: ProfileScreen.ViewState, action: UpdateLceState): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * DeeplinkEvent carries the bonus transfer flag with it, so this handler decides whether a
     * transfer link may navigate from the action alone.
     */
    fun processDeeplinkEvent(previousState: ProfileScreen.ViewState, action: DeeplinkEvent): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processGotoInvitation(previousState: ProfileScreen.ViewState, action: GotoInvitation): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processUpdateSharedAccountState(previousState: ProfileScreen.ViewState, action: UpdateSharedAccountState): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processGotoSharedAccount(previousState: ProfileScreen.ViewState, action: GotoSharedAccount): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processRefreshSharedAccount(previousState: ProfileScreen.ViewState, action: RefreshSharedAccount): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processGotoPurchaseList(previousState: ProfileScreen.ViewState, action: GotoPurchaseList): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processGotoGames(previousState: ProfileScreen.ViewState, action: GotoGames): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processGotoShops(previousState: ProfileScreen.ViewState, action: GotoShops): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processGotoRaltalix(previousState: ProfileScreen.ViewState, action: GotoRaltalix): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * OnBannerClick holds only an id, and the banner is looked up in previousState.banners. A
     * click on a banner that is not in the state changes nothing.
     */
    fun processOnBannerClick(previousState: ProfileScreen.ViewState, action: OnBannerClick): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processUpdateBanners(previousState: ProfileScreen.ViewState, action: UpdateBanners): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processTransferBonusesClick(previousState: ProfileScreen.ViewState, action: TransferBonusesClick): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    fun processServicesEnabledState(previousState: ProfileScreen.ViewState, action: ServicesEnabledState): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * The banner handler queues ClearBannerUrl as a follow-up. It nulls url and snackErrorMessage,
     * so a one-shot link or message is rendered once.
     */
    fun processClearBannerUrl(previousState: ProfileScreen.ViewState, action: ClearBannerUrl): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * The handler stores the token inside a quoted label; for example, token abc becomes FCM
     * Token: "abc".
     */
    fun processFcmTokenChanged(previousState: ProfileScreen.ViewState, action: FcmTokenChanged): Pair<ProfileScreen.ViewState, (() -> ScreenAction?)?>

}
