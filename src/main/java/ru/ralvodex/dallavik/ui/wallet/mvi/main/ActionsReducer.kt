/*
 * Routes every wallet screen action to the matching handler on an ActionReceiver and returns that
 * handler's result unchanged. The reducer keeps no state of its own. Each reduce call takes the
 * previous ViewState and one ScreenAction. The receiver method chosen by the action's type returns
 * the next ViewState, paired with a function that may produce a follow-up action. An
 * ActionsReducer can only be made through its Builder, so receiver() must be called before
 * build().
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * The constructor is private, so the Builder is the only way to create an instance. actionReceiver
 * is fixed for the reducer's lifetime and handles every reduce call.
 */
class ActionsReducer private constructor (val actionReceiver: ActionReceiver) : BaseActionsReducer<WalletScreen.ViewState,ScreenAction> {
  /**
   * Collects the receiver and then creates the reducer; each setter returns the same Builder so
   * the calls chain.
   */
  class Builder {
    /**
     * Stays null until receiver() is called; build() checks it, so the constructor never sees a
     * nullable value.
     */
    private var actionReceiver: ActionReceiver? = null

    /**
     * Throws IllegalStateException through error() when no receiver was set, so a missing receiver
     * fails at construction rather than on the first reduced action. Each call makes a new reducer
     * that shares the same receiver.
     */
    fun build(): ActionsReducer {
      return ActionsReducer(
          actionReceiver = actionReceiver ?: error("no target specified, use receiver Builder`s method to set it")
      )
    }

    /**
     * Stores the receiver and returns this Builder for chaining; a second call replaces the first
     * value.
     */
    fun receiver(receiver: ActionReceiver): Builder {
      this.actionReceiver = receiver
      return this
    }
  }

  /**
   * Returns exactly what the chosen receiver method returns: the new state first, then a function
   * the caller can invoke to get the next action, or null when there is none. For example, a
   * Refresh action goes to processRefresh with the same previousState and the same Refresh
   * instance.
   */
  override fun reduce(previousState: WalletScreen.ViewState, action: ScreenAction): Pair<WalletScreen.ViewState, () -> ScreenAction?> {
    // The when is used as an expression with only type checks and no else branch, so the compiler
    // requires it to cover every ScreenAction subtype. Adding a subtype fails to compile until a
    // branch and a matching receiver method exist here. Each branch passes the action already
    // smart-cast to its own type.
    return when (action) {
      is ScreenAction.BackPressed -> actionReceiver.processBackPressed(previousState, action)
      is ScreenAction.Attached -> actionReceiver.processAttached(previousState, action)
      is ScreenAction.Settings -> actionReceiver.processSettings(previousState, action)
      is ScreenAction.BindAccount -> actionReceiver.processBindAccount(previousState, action)
      is ScreenAction.AccountBindingDialog -> actionReceiver.processAccountBindingDialog(previousState, action)
      is ScreenAction.UpreadDialogClicked -> actionReceiver.processUpreadDialogClicked(previousState, action)
      is ScreenAction.UpreadDialogDismissed -> actionReceiver.processUpreadDialogDismissed(previousState, action)
      is ScreenAction.Accounts -> actionReceiver.processAccounts(previousState, action)
      is ScreenAction.WalletState -> actionReceiver.processWalletState(previousState, action)
      is ScreenAction.ToolbarBalanceVisible -> actionReceiver.processToolbarBalanceVisible(previousState, action)
      is ScreenAction.SnacksState -> actionReceiver.processSnacksState(previousState, action)
      is ScreenAction.EspUncommonState -> actionReceiver.processEspUncommonState(previousState, action)
      is ScreenAction.TryAgainButton -> actionReceiver.processTryAgainButton(previousState, action)
      is ScreenAction.Support -> actionReceiver.processSupport(previousState, action)
      is ScreenAction.ErrorClosed -> actionReceiver.processErrorClosed(previousState, action)
      is ScreenAction.AccountBindingNotificationDismissed -> actionReceiver.processAccountBindingNotificationDismissed(previousState, action)
      is ScreenAction.Refresh -> actionReceiver.processRefresh(previousState, action)
      is ScreenAction.AccountBankClicked -> actionReceiver.processAccountBankClicked(previousState, action)
      is ScreenAction.DefaultBankState -> actionReceiver.processDefaultBankState(previousState, action)
      is ScreenAction.HistoryToggle -> actionReceiver.processHistoryToggle(previousState, action)
      is ScreenAction.AddAccount -> actionReceiver.processAddAccount(previousState, action)
      is ScreenAction.BannerClicked -> actionReceiver.processBannerClicked(previousState, action)
      is ScreenAction.ClearUrl -> actionReceiver.processClearUrl(previousState, action)
      is ScreenAction.ReferralCodeClicked -> actionReceiver.processReferralCodeClicked(previousState, action)
      is ScreenAction.ReferralDialogDismissed -> actionReceiver.processReferralDialogDismissed(previousState, action)
      is ScreenAction.ReferralShareClicked -> actionReceiver.processReferralShareClicked(previousState, action)
      is ScreenAction.OpenReferral -> actionReceiver.processOpenReferral(previousState, action)
      is ScreenAction.OpenBadReferral -> actionReceiver.processOpenBadReferral(previousState, action)
      is ScreenAction.ClearSnackBar -> actionReceiver.processClearSnackBar(previousState, action)
      is ScreenAction.BoundBankDialogDismissed -> actionReceiver.processBoundBankDialogDismissed(previousState, action)
      is ScreenAction.NotifyInNecessary -> actionReceiver.processNotifyInNecessary(previousState, action)
      is ScreenAction.BadServerMessageDismissed -> actionReceiver.processBadServerMessageDismissed(previousState, action)
      is ScreenAction.RetryLinkBankUpdateState -> actionReceiver.processRetryLinkBankUpdateState(previousState, action)
      is ScreenAction.DeleteAccountBankUpdateState -> actionReceiver.processDeleteAccountBankUpdateState(previousState, action)
      is ScreenAction.DeeplinkEvent -> actionReceiver.processDeeplinkEvent(previousState, action)
      is ScreenAction.UpdateOperations -> actionReceiver.processUpdateOperations(previousState, action)
      is ScreenAction.UpdateOperation -> actionReceiver.processUpdateOperation(previousState, action)
      is ScreenAction.OperationsReloadClicked -> actionReceiver.processOperationsReloadClicked(previousState, action)
      is ScreenAction.GoShopClicked -> actionReceiver.processGoShopClicked(previousState, action)
      is ScreenAction.AllOperationClicked -> actionReceiver.processAllOperationClicked(previousState, action)
      is ScreenAction.OperationClicked -> actionReceiver.processOperationClicked(previousState, action)
      is ScreenAction.OperationDialogDismiss -> actionReceiver.processOperationDialogDismiss(previousState, action)
      is ScreenAction.OperationDialogRetry -> actionReceiver.processOperationDialogRetry(previousState, action)
      is ScreenAction.SetDefaultClicked -> actionReceiver.processSetDefaultClicked(previousState, action)
      is ScreenAction.InstructionClicked -> actionReceiver.processInstructionClicked(previousState, action)
      is ScreenAction.AccountRetryBoundClicked -> actionReceiver.processAccountRetryBoundClicked(previousState, action)
      is ScreenAction.DeleteAccountBankClicked -> actionReceiver.processDeleteAccountBankClicked(previousState, action)
      is ScreenAction.AccountDetailsDialogDismiss -> actionReceiver.processAccountDetailsDialogDismiss(previousState, action)
      is ScreenAction.WalletModelBuild -> actionReceiver.processWalletModelBuild(previousState, action)
      is ScreenAction.DeleteAccountConfirm -> actionReceiver.processDeleteAccountConfirm(previousState, action)
      is ScreenAction.DeleteAccountCancel -> actionReceiver.processDeleteAccountCancel(previousState, action)
      is ScreenAction.OpenSnack -> actionReceiver.processOpenSnack(previousState, action)
      is ScreenAction.UpdateCashbackInfo -> actionReceiver.processUpdateCashbackInfo(previousState, action)
      is ScreenAction.ChangeMonthClicked -> actionReceiver.processChangeMonthClicked(previousState, action)
      is ScreenAction.CashbackButtonClicked -> actionReceiver.processCashbackButtonClicked(previousState, action)
      is ScreenAction.ExpandCollapsedClicked -> actionReceiver.processExpandCollapsedClicked(previousState, action)
      is ScreenAction.DeeplinkClicked -> actionReceiver.processDeeplinkClicked(previousState, action)
      is ScreenAction.StoreLinkClicked -> actionReceiver.processStoreLinkClicked(previousState, action)
      is ScreenAction.WalletErrorClick -> actionReceiver.processWalletErrorClick(previousState, action)
      is ScreenAction.GoPayClicked -> actionReceiver.processGoPayClicked(previousState, action)
    }
  }
}
