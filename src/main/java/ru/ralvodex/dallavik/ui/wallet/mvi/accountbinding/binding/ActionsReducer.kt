/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's
 * state-and-follow-up pair unchanged, serving as the BaseActionsReducer for the account binding
 * screen. Instances can only be created through Builder, and it must be given a receiver before
 * build is called.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import kotlin.Pair

/**
 * The constructor is private, so Builder is the only way to create an instance. The reducer holds
 * nothing but the receiver, so the result of reduce comes entirely from the receiver's answer.
 */
internal class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<AccountBindingScreen.ViewState, ScreenAction> {

  override fun reduce(
    previousState: AccountBindingScreen.ViewState,
    action: ScreenAction
  ): Pair<AccountBindingScreen.ViewState, (() -> ScreenAction?)?> {
    // The when is the return value and has no else branch, so it compiles only while it covers
    // every ScreenAction subtype. A new subtype therefore needs a new branch here, and normally a
    // matching handler in ActionReceiver. Each is branch smart-casts action; for example, a
    // SearchInput reaches processSearchInput typed as ScreenAction.SearchInput.
    return when (action) {
      is ScreenAction.SearchInput -> receiver.processSearchInput(previousState, action)
      is ScreenAction.ClearButton -> receiver.processClearButton(previousState, action)
      is ScreenAction.BankSelected -> receiver.processBankSelected(previousState, action)
      is ScreenAction.ToFunding -> receiver.processToFunding(previousState, action)
      is ScreenAction.FundingInfoState -> receiver.processFundingInfoState(previousState, action)
      is ScreenAction.NoBankButtonClicked -> receiver.processNoBankButtonClicked(previousState, action)
      is ScreenAction.NoBankDialogDismissed -> receiver.processNoBankDialogDismissed(previousState, action)
      is ScreenAction.DialogButtonClicked -> receiver.processDialogButtonClicked(previousState, action)
      is ScreenAction.DialogDismissed -> receiver.processDialogDismissed(previousState, action)
      is ScreenAction.TryAgainButtonClicked -> receiver.processTryAgainButtonClicked(previousState, action)
      is ScreenAction.WriteToSupportButtonClicked -> receiver.processWriteToSupportButtonClicked(previousState, action)
      is ScreenAction.FetchBanksState -> receiver.processFetchBanksState(previousState, action)
      is ScreenAction.SelectBankState -> receiver.processSelectBankState(previousState, action)
      is ScreenAction.ProfileLoaded -> receiver.processProfileLoaded(previousState, action)
      is ScreenAction.BackPressed -> receiver.processBackPressed(previousState, action)
      is ScreenAction.DoNothing -> receiver.processDoNothing(previousState, action)
      is ScreenAction.AccountBindingErrorCloseButton -> receiver.processAccountBindingErrorCloseButton(previousState, action)
      is ScreenAction.RetryBankLoadingButton -> receiver.processRetryBankLoadingButton(previousState, action)
      is ScreenAction.InstructionClicked -> receiver.processInstructionClicked(previousState, action)
      is ScreenAction.Attached -> receiver.processAttached(previousState, action)
      is ScreenAction.UpdateBanksState -> receiver.processUpdateBanksState(previousState, action)
    }
  }

  internal class Builder {
    /**
     * Stays null until receiver is called, and a later call replaces the earlier value.
     */
    private var receiver: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder {
      this.receiver = receiver
      return this
    }

    fun build(): ActionsReducer {
      // Calling build before receiver throws IllegalStateException with this message. The !! below
      // is still needed because Kotlin does not smart-cast a mutable property after a check.
      check(receiver != null) { "no target specified, use receiver Builder`s method to set it" }
      return ActionsReducer(
        receiver = receiver!!
      )
    }
  }
}
