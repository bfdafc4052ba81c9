/*
 * Declares every action the wallet main screen's MVI layer can receive, as one closed hierarchy.
 * Actions are of two kinds: user intents such as clicks, dismissals and back presses, and results
 * delivered back to the screen, which wrap LceStateGeneric load states or domain values. Cases
 * with no payload are singleton objects, and cases carrying input or results are data classes. The
 * Operations and Dialog wallet groups only mark related cases; they are not separate types.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankAccountLinkageResult
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.Snacks
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi

/**
 * Because the class is sealed, all subtypes are known at compile time, so any exhaustive `when`
 * over ScreenAction stops compiling until a newly added case is handled.
 */
sealed class ScreenAction {
    object Attached : ScreenAction()
    object Settings : ScreenAction()
    object BindAccount : ScreenAction()
    /**
     * Data class cases compare by their properties, so ToolbarBalanceVisible(true) equals another
     * ToolbarBalanceVisible(true), while object cases compare by identity.
     */
    data class ToolbarBalanceVisible(val isVisible: Boolean) : ScreenAction()
    object AccountBindingDialog : ScreenAction()
    data class UpreadDialogClicked(val upReadState: UpReadState) : ScreenAction()
    object UpreadDialogDismissed : ScreenAction()
    object Accounts : ScreenAction()
    /**
     * bankIdToName holds an Int, a String and a Boolean, which are read by position as first,
     * second and third.
     */
    data class WalletState(
            val state: WalletAccountResult,
            val versionInfo: VersionInfo,
            val bankIdToName: Triple<Int, String, Boolean>
    ) : ScreenAction()
    /**
     * snacks is nullable, so whoever handles this action must cover the null case as well as a
     * present value.
     */
    data class SnacksState(val snacks: Snacks?): ScreenAction()
    /**
     * The state carries either a WalletAccountResult or a Throwable as its error, using the same
     * LceStateGeneric shape as DefaultBankState and RetryLinkBankUpdateState.
     */
    data class EspUncommonState(val state: LceStateGeneric<WalletAccountResult, Throwable>) : ScreenAction()
    object TryAgainButton : ScreenAction()
    object Support : ScreenAction()
    object ErrorClosed : ScreenAction()
    object AccountBindingNotificationDismissed : ScreenAction()
    object Refresh : ScreenAction()
    data class AccountBankClicked(val bankId: Int) : ScreenAction()
    data class DefaultBankState(val state: LceStateGeneric<List<Bank>, Throwable>) : ScreenAction()
    object HistoryToggle : ScreenAction()
    object AddAccount : ScreenAction()
    data class BannerClicked(val id: Int) : ScreenAction()
    object ClearUrl : ScreenAction()
    data class ReferralCodeClicked(val code: String) : ScreenAction()
    object ReferralDialogDismissed : ScreenAction()
    data class ReferralShareClicked(val link: String) : ScreenAction()
    /**
     * parameters may be null here, and OpenBadReferral is a separate case with no payload.
     */
    data class OpenReferral(val parameters: String?) : ScreenAction()
    object OpenBadReferral : ScreenAction()
    object ClearSnackBar : ScreenAction()
    object BoundBankDialogDismissed : ScreenAction()
    object NotifyInNecessary : ScreenAction()
    object BadServerMessageDismissed : ScreenAction()
    data class RetryLinkBankUpdateState(val state: LceStateGeneric<BankAccountLinkageResult, Throwable>) : ScreenAction()
    /**
     * bankIdBinding travels with the state, so the outcome can be matched to the bank it was
     * requested for; the state's content type is Int.
     */
    data class DeleteAccountBankUpdateState(
        val bankIdBinding: Int,
        val state: LceStateGeneric<Int, Throwable>
    ) : ScreenAction()
    data class DeeplinkEvent(val deeplink: Deeplink) : ScreenAction()


    // Operations
    data class UpdateOperations(val state: LceStateGeneric<Operations, String>) : ScreenAction()
    data class UpdateOperation(val state: LceStateGeneric<Operation, String>) : ScreenAction()
    object OperationsReloadClicked : ScreenAction()
    object GoShopClicked : ScreenAction()
    object AllOperationClicked : ScreenAction()

    data class OperationClicked(val operation: Operation) : ScreenAction()
    object OperationDialogDismiss : ScreenAction()
    /**
     * id and type are passed together so the retry can request the same operation again.
     */
    data class OperationDialogRetry(val id: Int, val type: OperationType) : ScreenAction()

    // Dialog wallet
    object BackPressed: ScreenAction()
    data class SetDefaultClicked(val bankId: Int, val bankLinkType: BankLinkType) : ScreenAction()
    data class InstructionClicked(val instructionUrl: String) : ScreenAction()
    data class AccountRetryBoundClicked(val bankId: Int, val bankLinkType: BankLinkType) : ScreenAction()
    data class DeleteAccountBankClicked(val bankId: Int) : ScreenAction()
    object AccountDetailsDialogDismiss : ScreenAction()
    object WalletModelBuild : ScreenAction()
    data class DeleteAccountConfirm(val bankId: Int) : ScreenAction()
    data class DeleteAccountCancel(val bankId: Int) : ScreenAction()
    data class OpenSnack(val type: Snack.SnackParams.Type, val link: String) : ScreenAction()

    data class UpdateCashbackInfo(val cashbackInfoState: PurchaseAmountProgressUi) : ScreenAction()

    object ChangeMonthClicked: ScreenAction()
    object CashbackButtonClicked: ScreenAction()

    object ExpandCollapsedClicked: ScreenAction()

    data class DeeplinkClicked(val deeplink: String) : ScreenAction()
    data class StoreLinkClicked(val link: String) : ScreenAction()
    /**
     * phone is nullable but loyaltyId is not, so only phone can be absent when this action is
     * built.
     */
    data class WalletErrorClick(val phone: String?, val loyaltyId: String) : ScreenAction()
    object GoPayClicked : ScreenAction()
}
