/*
 * Defines the closed set of actions for the account-binding screen: loading results wrapped in
 * LceStateGeneric with a Throwable error, user inputs such as bank choices, search text and button
 * clicks, and argument-free events. Because the class is sealed, a when over ScreenAction can be
 * exhaustive, so adding a subclass makes every exhaustive when fail to compile until it handles
 * the new case.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo

sealed class ScreenAction {
    data class ProfileLoaded(val profile: Profile) : ScreenAction()

    data class FetchBanksState(val state: LceStateGeneric<List<Bank>, Throwable>) : ScreenAction()
    data class UpdateBanksState(val banksState: LceStateGeneric<List<Bank>, Throwable>) : ScreenAction()
    /**
     * Pairs the funding-info state with the bank it belongs to, so a result can be matched to its
     * bank.
     */
    data class FundingInfoState(
            val state: LceStateGeneric<FundingInfo, Throwable>,
            val bank: Bank
    ) : ScreenAction()

    data class SelectBankState(val state: LceStateGeneric<BankAccountLinkageResult, Throwable>, val bank: Bank) : ScreenAction()
    data class BankSelected(val bank: Bank) : ScreenAction()
    data class ToFunding(val bank: Bank) : ScreenAction()

    /**
     * Carries the selection position with the text, so both arrive together in one action.
     */
    data class SearchInput(
            val string: String,
            val selectionPosition: Int
    ) : ScreenAction()

    data class RetryBankLoadingButton(val bankLinkType: BankLinkType) : ScreenAction()

    data class InstructionClicked(val instructionUrl: String) : ScreenAction()
    data class NoBankButtonClicked(val phoneNUmber: String) : ScreenAction()

    /**
     * Events without data are objects, so each has one shared instance and can be matched without
     * a type check on fields.
     */
    object NoBankDialogDismissed : ScreenAction()
    object DialogDismissed : ScreenAction()
    object WriteToSupportButtonClicked : ScreenAction()
    object AccountBindingErrorCloseButton : ScreenAction()
    object ClearButton : ScreenAction()

    data class DialogButtonClicked(val bank: Bank) : ScreenAction()

    // others
    object BackPressed : ScreenAction()
    object DoNothing : ScreenAction()
    object Attached : ScreenAction()
    object TryAgainButtonClicked : ScreenAction()
}
