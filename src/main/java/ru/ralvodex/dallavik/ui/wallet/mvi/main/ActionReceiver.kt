/*
 * Declares the wallet screen's reducer handlers, one per ScreenAction subtype. Each handler takes
 * the previous WalletScreen.ViewState and its action, and returns the next state paired with a
 * function. When invoked, that function yields a further ScreenAction, or null when nothing
 * follows. Every method is abstract with no default body, so an implementer must override all of
 * them, and adding or removing a handler here forces the same change in every implementer. The
 * interface holds no state; anything the handlers share lives in the implementing class.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

/**
 * Every handler has the same shape, so one that leaves the screen as it is can return
 * previousState with { null }. The function part is not nullable, so it must always be supplied.
 */
interface ActionReceiver {
    /**
     * Each action parameter is a specific ScreenAction subtype, so a caller holding a plain
     * ScreenAction has to narrow it, for example in a when branch, before it can call a handler.
     */
    fun processChangeMonthClicked(previousState: WalletScreen.ViewState, action: ScreenAction.ChangeMonthClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processRefresh(previousState: WalletScreen.ViewState, action: ScreenAction.Refresh): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processAccounts(previousState: WalletScreen.ViewState, action: ScreenAction.Accounts): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processWalletModelBuild(previousState: WalletScreen.ViewState, action: ScreenAction.WalletModelBuild): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processExpandCollapsedClicked(previousState: WalletScreen.ViewState, action: ScreenAction.ExpandCollapsedClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processGoShopClicked(previousState: WalletScreen.ViewState, action: ScreenAction.GoShopClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processGoPayClicked(previousState: WalletScreen.ViewState, action: ScreenAction.GoPayClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processAddAccount(previousState: WalletScreen.ViewState, action: ScreenAction.AddAccount): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processReferralDialogDismissed(previousState: WalletScreen.ViewState, action: ScreenAction.ReferralDialogDismissed): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processReferralShareClicked(previousState: WalletScreen.ViewState, action: ScreenAction.ReferralShareClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    /**
     * ReferralDialogDismissed, ReferralShareClicked and ReferralCodeClicked are three separate
     * subtypes, so each referral interaction reaches its own handler.
     */
    fun processReferralCodeClicked(previousState: WalletScreen.ViewState, action: ScreenAction.ReferralCodeClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processAccountDetailsDialogDismiss(previousState: WalletScreen.ViewState, action: ScreenAction.AccountDetailsDialogDismiss): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processAccountRetryBoundClicked(previousState: WalletScreen.ViewState, action: ScreenAction.AccountRetryBoundClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processAccountBindingDialog(previousState: WalletScreen.ViewState, action: ScreenAction.AccountBindingDialog): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    /**
     * AccountBindingDialog and BindAccount are separate subtypes handled by separate methods, so
     * changing one path leaves the other untouched.
     */
    fun processBindAccount(previousState: WalletScreen.ViewState, action: ScreenAction.BindAccount): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processAccountBindingNotificationDismissed(previousState: WalletScreen.ViewState, action: ScreenAction.AccountBindingNotificationDismissed): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processOperationsReloadClicked(previousState: WalletScreen.ViewState, action: ScreenAction.OperationsReloadClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processAllOperationClicked(previousState: WalletScreen.ViewState, action: ScreenAction.AllOperationClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processSetDefaultClicked(previousState: WalletScreen.ViewState, action: ScreenAction.SetDefaultClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processOpenReferral(previousState: WalletScreen.ViewState, action: ScreenAction.OpenReferral): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    /**
     * OpenBadReferral has its own handler apart from processOpenReferral, so both must be
     * implemented, even if one only returns previousState with { null }.
     */
    fun processOpenBadReferral(previousState: WalletScreen.ViewState, action: ScreenAction.OpenBadReferral): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processDeeplinkClicked(previousState: WalletScreen.ViewState, action: ScreenAction.DeeplinkClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    /**
     * DeeplinkEvent and DeeplinkClicked are distinct types, each with its own handler; the typed
     * parameters keep one from being passed to the other.
     */
    fun processDeeplinkEvent(previousState: WalletScreen.ViewState, action: ScreenAction.DeeplinkEvent): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processWalletErrorClick(previousState: WalletScreen.ViewState, action: ScreenAction.WalletErrorClick): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processHistoryToggle(previousState: WalletScreen.ViewState, action: ScreenAction.HistoryToggle): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processStoreLinkClicked(previousState: WalletScreen.ViewState, action: ScreenAction.StoreLinkClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processCashbackButtonClicked(previousState: WalletScreen.ViewState, action: ScreenAction.CashbackButtonClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processBackPressed(previousState: WalletScreen.ViewState, action: ScreenAction.BackPressed): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processUpdateCashbackInfo(previousState: WalletScreen.ViewState, action: ScreenAction.UpdateCashbackInfo): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processAttached(previousState: WalletScreen.ViewState, action: ScreenAction.Attached): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processOperationClicked(previousState: WalletScreen.ViewState, action: ScreenAction.OperationClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    /**
     * UpdateOperations and UpdateOperation differ only by the plural, but they are separate
     * subtypes, and the typed parameter stops either from reaching the other's handler.
     */
    fun processUpdateOperations(previousState: WalletScreen.ViewState, action: ScreenAction.UpdateOperations): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processUpdateOperation(previousState: WalletScreen.ViewState, action: ScreenAction.UpdateOperation): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processClearUrl(previousState: WalletScreen.ViewState, action: ScreenAction.ClearUrl): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processInstructionClicked(previousState: WalletScreen.ViewState, action: ScreenAction.InstructionClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processOperationDialogDismiss(previousState: WalletScreen.ViewState, action: ScreenAction.OperationDialogDismiss): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    /**
     * Dismissing and retrying the operation dialog arrive as separate actions with separate
     * handlers.
     */
    fun processOperationDialogRetry(previousState: WalletScreen.ViewState, action: ScreenAction.OperationDialogRetry): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processUpreadDialogClicked(previousState: WalletScreen.ViewState, action: ScreenAction.UpreadDialogClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    /**
     * UpreadDialogClicked and UpreadDialogDismissed are handled apart; each returns a complete
     * ViewState, not a partial update.
     */
    fun processUpreadDialogDismissed(previousState: WalletScreen.ViewState, action: ScreenAction.UpreadDialogDismissed): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processClearSnackBar(previousState: WalletScreen.ViewState, action: ScreenAction.ClearSnackBar): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processToolbarBalanceVisible(previousState: WalletScreen.ViewState, action: ScreenAction.ToolbarBalanceVisible): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processBannerClicked(previousState: WalletScreen.ViewState, action: ScreenAction.BannerClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processAccountBankClicked(previousState: WalletScreen.ViewState, action: ScreenAction.AccountBankClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processBoundBankDialogDismissed(previousState: WalletScreen.ViewState, action: ScreenAction.BoundBankDialogDismissed): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processSupport(previousState: WalletScreen.ViewState, action: ScreenAction.Support): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processSettings(previousState: WalletScreen.ViewState, action: ScreenAction.Settings): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processOpenSnack(previousState: WalletScreen.ViewState, action: ScreenAction.OpenSnack): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processBadServerMessageDismissed(previousState: WalletScreen.ViewState, action: ScreenAction.BadServerMessageDismissed): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    /**
     * Handlers whose action names end in State, here and in the bank handlers below, have the same
     * signature as the click handlers; the interface makes no distinction between user input and
     * data updates.
     */
    fun processEspUncommonState(previousState: WalletScreen.ViewState, action: ScreenAction.EspUncommonState): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processSnacksState(previousState: WalletScreen.ViewState, action: ScreenAction.SnacksState): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processNotifyInNecessary(previousState: WalletScreen.ViewState, action: ScreenAction.NotifyInNecessary): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processTryAgainButton(previousState: WalletScreen.ViewState, action: ScreenAction.TryAgainButton): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processWalletState(previousState: WalletScreen.ViewState, action: ScreenAction.WalletState): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processErrorClosed(previousState: WalletScreen.ViewState, action: ScreenAction.ErrorClosed): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processRetryLinkBankUpdateState(previousState: WalletScreen.ViewState, action: ScreenAction.RetryLinkBankUpdateState): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    /**
     * The delete flow spans DeleteAccountBankClicked, DeleteAccountBankUpdateState,
     * DeleteAccountCancel and DeleteAccountConfirm, which are four subtypes with four handlers.
     * The interface imposes no order on them, so any required order must be kept by the
     * implementer.
     */
    fun processDeleteAccountBankClicked(previousState: WalletScreen.ViewState, action: ScreenAction.DeleteAccountBankClicked): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processDeleteAccountBankUpdateState(previousState: WalletScreen.ViewState, action: ScreenAction.DeleteAccountBankUpdateState): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processDefaultBankState(previousState: WalletScreen.ViewState, action: ScreenAction.DefaultBankState): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    fun processDeleteAccountCancel(previousState: WalletScreen.ViewState, action: ScreenAction.DeleteAccountCancel): Pair<WalletScreen.ViewState, () -> ScreenAction?>
    /**
     * Declaration order carries no meaning in a Kotlin interface, so a new handler can be added
     * anywhere in it.
     */
    fun processDeleteAccountConfirm(previousState: WalletScreen.ViewState, action: ScreenAction.DeleteAccountConfirm): Pair<WalletScreen.ViewState, () -> ScreenAction?>
}
