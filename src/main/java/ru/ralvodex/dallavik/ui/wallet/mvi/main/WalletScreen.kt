/*
 * Declares the contract of the wallet screen in an MVI setup: View publishes each user action as
 * an RxJava Observable, ViewState is one immutable snapshot of everything the screen shows, and
 * Renderer takes that snapshot apart into separate render calls. View's streams are the input side
 * and Renderer is the output side, with ViewState as the data handed between them. Because
 * ViewState and most nested types are data classes, a screen change is expressed by building or
 * copying a whole new snapshot. Sealed classes model mutually exclusive modes, such as the
 * operations block being loading, empty, failed or filled, so a `when` over them can be
 * exhaustive. Several fields are wrapped in SingleEvent rather than held as plain values.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.UUID
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.MessageServer
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.domain.entities.wallet.Wallet
import ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners
import ru.ralvodex.dallavik.ui.core.common.UiSnack
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.DialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationDialogState

/**
 * Only a namespace for the nested types; it declares no members of its own to implement.
 */
interface WalletScreen {

    /**
     * Exactly four cases; Loading is a singleton object, so it is matched with `is` or `==` and
     * carries no data.
     */
    sealed class OperationsState {
        object Loading : OperationsState()

        /**
         * Shares its field shape with Error, but the two are distinct types so a `when` can tell
         * them apart; a null buttonText is allowed.
         */
        data class OperationsIsEmpty(
            @DrawableRes val image: Int,
            val title: String,
            val description: String,
            val buttonText: String?
        ) : OperationsState()

        data class Error(
            @DrawableRes val image: Int,
            val title: String,
            val description: String,
            val buttonText: String?
        ) : OperationsState()

        /**
         * Nothing here stops an empty list, even though OperationsIsEmpty exists as a separate
         * case.
         */
        data class Operations(
            val operationList: List<Operation>
        ) : OperationsState()
    }

    /**
     * Each method returns an Observable that emits once per user action; Unit is the payload where
     * the action carries no data.
     */
    interface View : MviView<ViewState> {
        fun onWalletModelBuild(): Observable<Unit>
        fun onTryAgainButtonClicked(): Observable<Unit>

        fun onClearUrl(): Observable<Unit>
        fun onGoShopClick(): Observable<Unit>
        fun onGoPayClick(): Observable<Unit>
        fun onWalletErrorClick(): Observable<Unit>

        fun onRetryOperationsClick(): Observable<Unit>
        fun onAllOperationsClick(): Observable<Unit>
        fun onOperationItemClick(): Observable<Operation>
        fun onOperationDialogRetry(): Observable<Pair<Int, OperationType>>
        fun onOperationDialogDismiss(): Observable<Unit>

        fun onAddAccountButton(): Observable<Unit>
        fun onChangeMonthClicked(): Observable<Unit>
        fun onButtonClicked(): Observable<Unit>
        fun onUpreadDialogDismissed(): Observable<Unit>
        fun onUpreadDialogClicked(): Observable<UpReadState>
        fun onAccountBankClicked(): Observable<Int>
        fun onAccountDetailsDialogDismiss(): Observable<Unit>
        fun onBindAccountClicked(): Observable<Unit>
        /**
         * Uses the same Pair<Int, BankLinkType> payload as onAccountRetryBoundClicked.
         */
        fun onSetDefaultClicked(): Observable<Pair<Int, BankLinkType>>
        fun onDeleteAccountBankClicked(): Observable<Int>
        /**
         * Cancel and confirm both emit an Int, the same type as DeleteConfirmDialog.bankId.
         */
        fun onDeleteAccountCancel(): Observable<Int>
        fun onDeleteAccountConfirm(): Observable<Int>
        fun onClearSnackBar(): Observable<Unit>

        fun onAttached(): Observable<Unit>
        fun onRefresh(): Observable<Unit>

        fun onWriteToSupportButtonClicked(): Observable<Unit>
        fun onBackPressed(): Observable<Unit>
        fun onAccountBindingNotificationDismissed(): Observable<Unit>

        //bad server
        fun onBadServerMessageDismissed(): Observable<Unit>

        //referral
        fun onReferralShareClicked(): Observable<String>
        fun onReferralCodeClicked(): Observable<String>
        fun onReferralDialogDismissed(): Observable<Unit>

        fun onStoreLinkClick(): Observable<String>
        fun onHistoryToggle(): Observable<Unit>
        fun onErrorCloseButtonClicked() : Observable<Unit>
        fun onAccountRetryBoundClicked() : Observable<Pair<Int, BankLinkType>>
        fun onSettingsClicked() : Observable<Unit>
        fun onBoundBankDialogDismissed() : Observable<Unit>
        fun onInstructionClicked() : Observable<String>
        /**
         * The only intent with a Boolean payload, so it carries a state rather than just marking
         * that something happened.
         */
        fun onBalanceSwipedOverToolbar() : Observable<Boolean>
        fun onBannerClicked() : Observable<Int>
        fun onOpenSnack(): Observable<Pair<Snack.SnackParams.Type, String>>
    }

    /**
     * Non-null fields such as upreadState, toolbarState, errorState, upreadDialogState,
     * operationsState, purchaseAmountProgressUi and accountDetailsDialog need a value in every
     * snapshot, including the first; AccountDetailsDialog.EMPTY covers that for the dialog.
     * Operations, banners, balance and purchase progress also appear inside WalletListType.Wallet,
     * and updating one copy does not change the other. Wallet's balance is non-null while this one
     * is nullable.
     */
    data class ViewState(
        val walletListState: WalletListType?,
        val badServerMessage: MessageServer?,
        val defaultBank: Bank?,
        val upreadState: UpReadState,
        val toolbarState: ToolbarState,
        val wallet: Wallet?,
        val banners: WalletBanners?,
        val errorState: ErrorDialogState,
        val snackbarState: SnackbarState?,
        val isLoading: Boolean,
        val accountBindingNotificationState: SingleEvent<AccountBindingNotificationState>?,
        val upreadDialogState: DialogState,
        val linkUrl: String?,
        val referralDialogState: ReferralDialogState?,
        val shareData: SingleEvent<CharSequence>?,
        val copyToClipboardData: SingleEvent<CopyToClipboardData>?,
        val snackbars: SingleEvent<List<UiSnack>>?,
        val upreadParameters: String?,
        val operationsState: OperationsState,
        val purchaseAmountProgressUi: PurchaseAmountProgressUi,
        val toolbarBalanceIsVisible: Boolean,
        val balance: BalanceState?,
        val operationDialogState: OperationDialogState?,
        val sbpVisible: Boolean,
        val sbpSlideUp: Boolean?,
        val accountDetailsDialog: AccountDetailsDialog,
        val addAccountIsVisible: Boolean,
        val accountScreenIsLoading: Boolean,
        val scrollToTop: Boolean,

        val textOnScreen: TextOnScreen,
        val deleteConfirmDialog: DeleteConfirmDialog?
    )

    /**
     * Three exclusive list modes; renderWallet takes it as nullable, so null is a fourth input the
     * renderer must handle.
     */
    sealed class WalletListType {
        /**
         * transactionHistoryExpanded is the only parameter here with a default, so callers that
         * omit it get true.
         */
        data class Wallet(
            val balance: BalanceState,
            val bindAccountState: BindAccountState,
            val transactionHistoryExpanded: Boolean = true,
            val banners: WalletBanners?,
            val operationsState: OperationsState,
            val purchaseAmountProgressUi: PurchaseAmountProgressUi?,
            val isBadServerMessage: Boolean,

            val textOnScreen: TextOnScreen
        ) : WalletListType() {
            /**
             * Inside Wallet the name TextOnScreen resolves to this nested class, while
             * ViewState.textOnScreen uses the top-level WalletScreen.TextOnScreen; code outside
             * must qualify it as WalletListType.Wallet.TextOnScreen. Only count may be null.
             */
            data class TextOnScreen(
                val balanceTitle: CharSequence,
                val mainAccount: CharSequence,
                val count: CharSequence?,
                val transactionTitle: CharSequence
            )
        }

        /**
         * banks is nullable, so null and an empty list are two different inputs.
         */
        data class BoundBanks(
            val unboundBankIsVisible: Boolean,
            val banks: List<Bank>?,
            val textOnScreen: TextOnScreen
        ) : WalletListType() {
            data class TextOnScreen(
                val title: CharSequence,
                val unbound: CharSequence
            )
        }

        /**
         * Unlike its data-class siblings, these are plain classes, so equals is identity-based:
         * two General instances with identical texts are not equal, and any comparison of old and
         * new state sees them as changed.
         */
        sealed class ErrorWallet(
            val buyTitle: CharSequence,
            val buyDescription: CharSequence,
            val buyButtonText: CharSequence,
            val balanceTitle: CharSequence,
            val accountTitle: CharSequence,
            val errorTitle: CharSequence,
            val errorMessage: CharSequence
        ) : WalletListType() {
            class General (
                buyTitle: CharSequence,
                buyDescription: CharSequence,
                buyButtonText: CharSequence,
                balanceTitle: CharSequence,
                accountTitle: CharSequence,
                errorTitle: CharSequence,
                errorMessage: CharSequence
            ) : ErrorWallet(buyTitle, buyDescription, buyButtonText, balanceTitle, accountTitle, errorTitle, errorMessage)
            class Unavailable (
                buyTitle: CharSequence,
                buyDescription: CharSequence,
                buyButtonText: CharSequence,
                balanceTitle: CharSequence,
                accountTitle: CharSequence,
                errorTitle: CharSequence,
                errorMessage: CharSequence,
                val image: Int,
                val link: String?
            ) : ErrorWallet(buyTitle, buyDescription, buyButtonText, balanceTitle, accountTitle, errorTitle, errorMessage)
        }
    }

    /**
     * One shared instance in EMPTY has isVisible false, a null bank and an empty menu.
     */
    data class AccountDetailsDialog(
        val isVisible: Boolean,
        val bank: Bank?,
        val menuList: List<MenuInfo>
    ) {
        companion object {
            val EMPTY = AccountDetailsDialog(
                isVisible = false,
                bank = null,
                menuList = listOf()
            )
        }

        /**
         * id defaults to a fresh random UUID at each construction, so two MenuInfo built
         * separately with the same text, icon and event are unequal unless an id is passed, while
         * copy() keeps the id. event is typed Pair<Int, Any>, so the receiver must cast the second
         * value.
         */
        data class MenuInfo(
            val id: String = UUID.randomUUID().toString(),
            val text: CharSequence,
            val icon: Int,
            val event: Pair<Int, Any>
        )
    }

    /**
     * Type has three singleton cases, matched by identity.
     */
    data class AccountBindingNotificationState(
        val title: String,
        val type: Type
    ) {
        sealed class Type {
            object Binding : Type()
            object Bound : Type()
            object Error : Type()
        }
    }

    /**
     * isLinked is a nullable Boolean, giving three states: true, false and null.
     */
    data class BindAccountState(
        val isLinked: Boolean?,
        val isDefault: Boolean,
        val title: String,
        val iconUrl: String?
    )

    data class ToolbarState(
        val isMain: Boolean,
        val title: CharSequence
    )

    /**
     * icon and color are nullable resource ids, so each can be left out independently; only
     * message is required.
     */
    data class SnackbarState(
        @DrawableRes val icon: Int?,
        @ColorRes val color: Int?,
        val message: String
    )

    /**
     * Data-class equality uses BigDecimal.equals, which compares scale, so balances 1.0 and 1.00
     * with the same currency are not equal. currency is a single Char, not a code string.
     */
    data class BalanceState(
        val balance: BigDecimal,
        val currency: Char
    )

    /**
     * Every text is nullable, so each slot can be left empty on its own.
     */
    data class TextOnScreen(
        val toolbar: CharSequence?,
        val sbp: CharSequence?,
        val button: CharSequence?,
        val toolbarBalance: CharSequence?
    )

    data class CopyToClipboardData(val link: CharSequence, val textSnack: CharSequence)

    /**
     * Only title and description are required; the rest may be null.
     */
    data class ReferralDialogState(
        val title: CharSequence,
        val description: CharSequence,
        val codeDescription: CharSequence?,
        val positiveButtonText: CharSequence?,
        val negativeButtonText: CharSequence?,
        val referralLink: String?
    )

    /**
     * Only bankId is required; message and button texts may be null.
     */
    data class DeleteConfirmDialog(
        val bankId: Int,
        val message: CharSequence?,
        val positiveText: CharSequence?,
        val negativeText: CharSequence?
    )

    /**
     * Each method takes one slice of ViewState, except renderReferralDialogState, which also takes
     * a loading flag. It covers fewer items than ViewState has fields, so ViewState fields such as
     * upreadState and wallet have no render method of their own here.
     */
    interface Renderer {
        fun renderOperationDialogState(operationDialogState: OperationDialogState?)
        fun renderWallet(walletListState: WalletListType?)
        fun renderToolbarState(toolbarState: ToolbarState)
        fun renderSnackbarState(snackbarState: SnackbarState?)
        fun renderBadServerMessage(badServerMessage: MessageServer?)
        fun renderSnackbars(snackbars: SingleEvent<List<UiSnack>>?)
        fun renderLoading(isLoading: Boolean)
        fun renderError(errorState: ErrorDialogState)
        fun renderUpreadDialogState(upreadDialogState: DialogState)
        fun renderAccountDetailsDialog(accountDetailsDialog: AccountDetailsDialog)
        fun renderAddAccountIsVisible(addAccountIsVisible: Boolean)
        fun renderAccountScreenIsLoading(accountScreenIsLoading: Boolean)
        fun renderAccountBindingNotificationState(accountBindingNotificationState: SingleEvent<AccountBindingNotificationState>?)
        fun renderLinkUrl(linkUrl: String?)
        fun renderReferralDialogState(referralDialogState: ReferralDialogState?, isLoading: Boolean)
        fun renderShareData(shareData: SingleEvent<CharSequence>?)
        fun renderCopyToClipboardData(copyToClipboardData: SingleEvent<CopyToClipboardData>?)
        fun renderSbpVisible(sbpVisible: Boolean)
        fun renderSbpSlideUp(sbpSlideUp: Boolean?)
        fun renderScrollToTop(scrollToTop: Boolean)
        fun renderToolbarBalanceIsVisible(toolbarBalanceIsVisible: Boolean)
        fun renderToolbarBalance(balance: BalanceState?)
        fun renderTextOnScreen(textOnScreen: TextOnScreen)
        fun renderDeleteConfirmDialog(deleteConfirmDialog: DeleteConfirmDialog?)
    }


}
