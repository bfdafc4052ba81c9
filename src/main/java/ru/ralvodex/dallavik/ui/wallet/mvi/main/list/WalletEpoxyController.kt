/*
 * Builds the wallet screen's RecyclerView content with Epoxy from one of three list states, and
 * turns user actions in that content into typed Rx streams. Each buildModels call picks a builder
 * by the WalletListType subtype: wallet, bound banks list or error placeholder. That builder adds
 * models in top-to-bottom order. Every click or visibility callback pushes a pair of an event key
 * and a payload into one shared PublishRelay, and each public on... method passes its key to
 * filterEvents (filterDebounced for banners) to get a stream of that payload type. Visibility
 * events arrive only while the tracker is attached through the RecyclerView attach and detach
 * hooks.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list

import android.content.res.Resources

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.VisibilityState
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.util.UUID

import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.wallet.BoundBankIconState
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model.PurchaseAmountProgressViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.models.KdPayInfoModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.models.WalletErrorModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.models.WalletUnavailableModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.AccountTitleModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.BalanceModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.BalancePlaceholderViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.BoundBankModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.ExpandableTitleModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.ProgressButtonFadedModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.TitleCenterGrayModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.UnboundBankModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.OperationShimmerModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.TransactionsHistoryInfoHolderModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.TransactionsHistoryModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.utils.createBanners

/**
 * Data comes in through TypedEpoxyController's setData, which triggers buildModels; resources are
 * only passed on to createBanners.
 */
class WalletEpoxyController(
    private val resources: Resources
) : TypedEpoxyController<WalletScreen.WalletListType>() {

    /**
     * Shared event bus for all models. The first value of each pair is one of the EVENT_ keys in
     * the companion object, and the second is the payload its stream declares; for example,
     * EVENT_OPERATION_CLICK carries the clicked Operation. As a PublishRelay it keeps no last
     * value, so subscribers see only events emitted after they subscribe, and it never terminates.
     */
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    /**
     * Each stream is selected by its key, so keys must stay distinct and the payload sent with a
     * key must match the stream's type; EVENT_WALLET_ERROR is sent with Unit from the General
     * error model.
     */
    fun onWalletError(): Observable<Unit> = eventRelay.filterEvents(EVENT_WALLET_ERROR)
    /**
     * Emits the link of the Unavailable placeholder, sent through handleStoreLinkClick only when
     * that state has a non-null link.
     */
    fun onStoreLinkClicked(): Observable<String> = eventRelay.filterEvents(EVENT_STORE_LINK_CLICK)
    fun onGoShopClick(): Observable<Unit> = eventRelay.filterEvents(EVENT_GO_SHOP)
    /**
     * Emits bank.id of the bank row tapped in the bound-banks list built by createAccounts.
     */
    fun onAccountBankClicked(): Observable<Int> = eventRelay.filterEvents(EVENT_BANK_CLICK)
    /**
     * Emits true when the balance model becomes invisible and false when it becomes visible again,
     * as computed in createWallet; nothing is emitted unless the visibility tracker is attached.
     */
    fun onBalanceSwipedOverToolbar(): Observable<Boolean> = eventRelay.filterEvents(EVENT_BALANCE_SWIPED)
    fun onRetryOperationsClick(): Observable<Unit> = eventRelay.filterEvents(EVENT_RETRY_OPERATIONS_CLICK)
    fun onAllOperationsClick(): Observable<Unit> = eventRelay.filterEvents(EVENT_ALL_OPERATIONS_CLICK)
    /**
     * Sent by the history title in both expanded and collapsed states; the controller does not
     * flip the flag itself, so the next data must carry the new transactionHistoryExpanded value.
     */
    fun onHistoryToggle(): Observable<Unit> {
        return eventRelay.filterEvents(EVENT_HISTORY_TOGGLE)
    }

    /**
     * Both the account title's count and the single bank row in createWallet send this event.
     */
    fun onBindAccountClicked(): Observable<Unit> {
        return eventRelay.filterEvents(EVENT_BIND_ACCOUNT)
    }

    fun onGoPayClick(): Observable<Unit> {
        return eventRelay.filterEvents(EVENT_GO_PAY_CLICK)
    }

    fun onOperationItemClick(): Observable<Operation> {
        return eventRelay.filterEvents(EVENT_OPERATION_CLICK)
    }

    /**
     * Unlike the other streams this one goes through filterDebounced; the payload is the position
     * reported back by createBanners.
     */
    fun onBannerClicked(): Observable<Int> {
        return eventRelay.filterDebounced(EVENT_BANNER_CLICK)
    }

    fun onChangeMonthClicked(): Observable<Unit> {
        return eventRelay.filterEvents(EVENT_CHANGE_MONTH_CLICK)
    }

    fun onCashbackButtonClicked(): Observable<Unit> {
        return eventRelay.filterEvents(EVENT_CASHBACK_CLICK)
    }

    /**
     * Epoxy only dispatches onVisibilityStateChanged callbacks, such as the balance model's, for
     * RecyclerViews this tracker is attached to.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Attaching here keeps the tracker bound for as long as this controller serves the
        // RecyclerView.
        visibilityTracker.attach(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Detaching stops visibility callbacks for a RecyclerView that no longer shows this
        // controller's models.
        visibilityTracker.detach(recyclerView)
    }

    /**
     * Epoxy expects model ids to be unique within one build; ids reused across builders, such as
     * space_top and account_title, never collide because only one builder runs per call.
     */
    override fun buildModels(data: WalletScreen.WalletListType?) {
        data?.run {
            when (this) {
                is WalletScreen.WalletListType.Wallet -> createWallet(this)
                is WalletScreen.WalletListType.BoundBanks -> createAccounts(this)
                is WalletScreen.WalletListType.ErrorWallet -> createPlaceholderWallet(this)
            }
        } ?: run {
            // Without data a single blank space model is shown.
            add(
                BlankSpaceModelViewModel_().apply {
                    id("blank_space")
                    heightResId(R.dimen.dp1)
                }
            )
        }
    }

    /**
     * The order of the add calls is the order on screen: top space, balance, account title, bound
     * bank row, banners, the optional purchase progress widget, the history title and, only when
     * expanded, the history body.
     */
    private fun createWallet(wallet: WalletScreen.WalletListType.Wallet) {
        add(
            BlankSpaceModelViewModel_().apply {
                id("space_top")
                heightResId(R.dimen.dp16)
            }
        )
        add(
            BalanceModelViewModel_().apply {
                id("balance")
                balanceTitle(wallet.textOnScreen.balanceTitle)
                balance(wallet.balance.balance)
                currency(wallet.balance.currency)
                // Only VISIBLE and INVISIBLE are forwarded; other visibility states are ignored.
                // The payload is whether the state is INVISIBLE, so scrolling the balance out of
                // view emits true and scrolling it back emits false.
                onVisibilityStateChanged { _, _, state ->
                    if (state == VisibilityState.VISIBLE || state == VisibilityState.INVISIBLE) {
                        eventRelay.accept(EVENT_BALANCE_SWIPED to (state == VisibilityState.INVISIBLE))
                    }
                }
            }
        )
        add(
            AccountTitleModelViewModel_().apply {
                id("account_title")
                title(wallet.textOnScreen.mainAccount)
                countText(wallet.textOnScreen.count)
                countClickListener { _ ->
                    eventRelay.accept(EVENT_BIND_ACCOUNT to Unit)
                }
            }
        )
        add(
            BlankSpaceModelViewModel_().apply {
                id("space_7")
                heightResId(R.dimen.dp8)
            }
        )
        add(
            BoundBankModelViewModel_().apply {
                id("bind_account")
                // A default account shows its remote iconUrl; any other account uses the local
                // ic_bank drawable.
                if (wallet.bindAccountState.isDefault) {
                    icon(wallet.bindAccountState.iconUrl)
                } else {
                    icon(R.drawable.ic_bank)
                }
                // A null isLinked counts as linked. Null or true gives false and hides the unbound
                // marker; only an explicit false gives true and shows it.
                iconUnboundVisible(!(wallet.bindAccountState.isLinked ?: true))
                name(wallet.bindAccountState.title)
                // The wallet's bank row always uses the not-selected chevron; createAccounts is
                // where the selected chevron appears.
                selected(BoundBankIconState.CHEVRON_NOT_SELECTED)
                clickListener { _ ->
                    eventRelay.accept(EVENT_BIND_ACCOUNT to Unit)
                }
            }
        )
        add(
            BlankSpaceModelViewModel_().apply {
                id("space_banner")
                heightResId(R.dimen.dp8)
            }
        )
        // With null banners nothing is added here. createBanners reports the tapped position,
        // which goes out through onBannerClicked.
        wallet.banners?.let { banners ->
            createBanners(banners, resources) { position ->
                eventRelay.accept(EVENT_BANNER_CLICK to position)
            }
        }
        // The widget and the space after it are both skipped when purchaseAmountProgressUi is
        // null.
        wallet.purchaseAmountProgressUi?.let { viewState ->
            add(
                PurchaseAmountProgressViewModel_()
                    .id("widget")
                    .data(viewState)
                    .onChangeMonthClicked { eventRelay.accept(EVENT_CHANGE_MONTH_CLICK to Unit) }
                    .onCashbackButtonClicked { eventRelay.accept(EVENT_CASHBACK_CLICK to Unit) }
            )
            add(
                BlankSpaceModelViewModel_().apply {
                    id("space")
                    heightResId(R.dimen.dp12)
                }
            )
        }
        add(
            ExpandableTitleModelViewModel_().apply {
                id("transactions_history_title")
                expanded(wallet.transactionHistoryExpanded)
                title(wallet.textOnScreen.transactionTitle)
                clickListener { _ ->
                    eventRelay.accept(EVENT_HISTORY_TOGGLE to Unit)
                }
            }
        )
        // With the history collapsed only the title is shown. When expanded, one of four operation
        // states adds the body, and a state matching none of the branches adds nothing.
        if (wallet.transactionHistoryExpanded) {
            val stateData = wallet.operationsState
            if (stateData == WalletScreen.OperationsState.Loading) {
                // Ten shimmer rows are shown while operations load.
                repeat(10) {
                    add(
                        OperationShimmerModelViewModel_().apply {
                            // Random ids differ on every build, so Epoxy treats the shimmer rows
                            // as new models each time buildModels runs in the Loading state.
                            id(UUID.randomUUID().toString())
                            paddingList(intArrayOf(0, 0, 0, 0))
                        }
                    )
                }
            } else if (stateData is WalletScreen.OperationsState.Error) {
                // The error and empty states share the info holder model but differ in id and
                // event: error sends EVENT_RETRY_OPERATIONS_CLICK, while empty sends
                // EVENT_GO_SHOP.
                add(
                    TransactionsHistoryInfoHolderModel_().apply {
                        id("transactions_history_error")
                        drawableTop(stateData.image)
                        title(stateData.title)
                        description(stateData.description)
                        buttonText(stateData.buttonText)
                        clickListener { _ ->
                            eventRelay.accept(EVENT_RETRY_OPERATIONS_CLICK to Unit)
                        }
                    }
                )
            } else if (stateData is WalletScreen.OperationsState.OperationsIsEmpty) {
                add(
                    TransactionsHistoryInfoHolderModel_().apply {
                        id("transactions_history_empty")
                        drawableTop(stateData.image)
                        title(stateData.title)
                        description(stateData.description)
                        buttonText(stateData.buttonText)
                        clickListener { _ ->
                            eventRelay.accept(EVENT_GO_SHOP to Unit)
                        }
                    }
                )
            } else if (stateData is WalletScreen.OperationsState.Operations) {
                // Each operation's own id keys its row, so ids must be unique across the list for
                // Epoxy to tell rows apart when diffing.
                stateData.operationList.forEach {
                    add(
                        TransactionsHistoryModelViewModel_().apply {
                            id(it.id)
                            bankIcon(it.imageUrl)
                            additionalImageUrl(it.additionalImageId)
                            // The multiple marker shows when an operation has any child or parent
                            // operations; for example, one child and no parents shows it.
                            multipleIsVisible(it.childOperations.isNotEmpty() || it.parentOperations.isNotEmpty())
                            sign(it.operationMoneyFlowDirection)
                            paddingList(intArrayOf(0, 0, 0, 0))
                            amount(it.amount)
                            currency(it.currency.symbol)
                            bankName(it.merchant)
                            transactionDatetime(it.timestamp)
                            description(it.name)
                            clickListener { _ ->
                                eventRelay.accept(EVENT_OPERATION_CLICK to it)
                            }
                        }
                    )
                }
                // The all operations button follows the rows only in the Operations state, and it
                // is added even when operationList is empty.
                add(
                    ProgressButtonFadedModelViewModel_().apply {
                        id("all_operations")
                        text(R.string.all_operations)
                        clickListener { _ ->
                            eventRelay.accept(EVENT_ALL_OPERATIONS_CLICK to Unit)
                        }
                    }
                )
            }
        }
    }

    /**
     * Lays out the bank selection list: the title, an optional unbound notice, the banks separated
     * by spacers, and a bottom space.
     */
    private fun createAccounts(accounts: WalletScreen.WalletListType.BoundBanks) {
        add(
            BlankSpaceModelViewModel_().apply {
                id("space_title")
                heightResId(R.dimen.dp8)
            }
        )
        add(
            TitleCenterGrayModelViewModel_().apply {
                id("title")
                title(accounts.textOnScreen.title)
            }
        )
        if (accounts.unboundBankIsVisible) {
            add(
                BlankSpaceModelViewModel_().apply {
                    id("space_unbound")
                    heightResId(R.dimen.dp12)
                }
            )
            add(
                UnboundBankModelViewModel_().apply {
                    id("account_unbound")
                    text(accounts.textOnScreen.unbound)
                    textColor(R.color.primary_gray_70)
                }
            )
        }
        add(
            BlankSpaceModelViewModel_().apply {
                id("space_top")
                heightResId(R.dimen.dp16)
            }
        )
        // A null banks list adds no rows, leaving the title section and the end space. The default
        // bank gets the selected chevron; every other bank gets the not-selected one.
        accounts.banks?.let { banks ->
            banks.forEachIndexed { index, bank ->
                val iconState = if (bank.isDefault) {
                    BoundBankIconState.CHEVRON_SELECTED
                } else {
                    BoundBankIconState.CHEVRON_NOT_SELECTED
                }
                add(
                    BoundBankModelViewModel_().apply {
                        id(bank.id)
                        icon(bank.imageLink)
                        // Here isLinked is negated directly with no null fallback, unlike
                        // bindAccountState in createWallet.
                        iconUnboundVisible(!bank.isLinked)
                        name(bank.name)
                        selected(iconState)
                        clickListener { _ ->
                            eventRelay.accept(EVENT_BANK_CLICK to bank.id)
                        }
                    }
                )
                // Spacers go only between rows. For three banks, indexes 0 and 1 are below
                // lastIndex 2, giving space_10_0 and space_10_1 and none after the last bank; the
                // index in the id keeps each spacer id unique.
                if (index < banks.lastIndex) {
                    add(
                        BlankSpaceModelViewModel_().apply {
                            id("space_10_$index")
                            heightResId(R.dimen.dp12)
                        }
                    )
                }
            }
        }

        add(
            BlankSpaceModelViewModel_().apply {
                id("space_end")
                heightResId(R.dimen.dp56)
            }
        )
    }

    /**
     * Used for ErrorWallet states: shared header models, then a General or Unavailable block, then
     * the pay info card, which is added in both cases.
     */
    private fun createPlaceholderWallet(wallet: WalletScreen.WalletListType.ErrorWallet) {
        add(
            BlankSpaceModelViewModel_().apply {
                id("space_top")
                heightResId(R.dimen.dp16)
            }
        )
        add(
            BalancePlaceholderViewModel_().apply {
                id("balance_placeholder")
                balanceTitle(wallet.balanceTitle)
            }
        )
        add(
            BlankSpaceModelViewModel_().apply {
                id("space_account_title")
                heightResId(R.dimen.dp8)
            }
        )
        add(
            AccountTitleModelViewModel_().apply {
                id("account_title")
                title(wallet.accountTitle)
            }
        )
        add(
            BlankSpaceModelViewModel_().apply {
                id("space_kdpay_logo")
                heightResId(R.dimen.dp8)
            }
        )
        // General and Unavailable each add their own error model with a distinct id and their own
        // click handling.
        when (wallet) {
            is WalletScreen.WalletListType.ErrorWallet.General -> {
                add(
                    WalletErrorModelViewModel_().apply {
                        id("wallet_error")
                        errorTitle(wallet.errorTitle)
                        errorText(wallet.errorMessage)
                        clickListener { _ -> eventRelay.accept(EVENT_WALLET_ERROR to Unit) }
                    }
                )
            }
            is WalletScreen.WalletListType.ErrorWallet.Unavailable -> {
                add(
                    WalletUnavailableModelViewModel_().apply {
                        id("wallet_unavailable")
                        titleText(wallet.errorTitle)
                        descriptionText(wallet.errorMessage)
                        iconRes(wallet.image)
                        // With a null link no click listener is set, so tapping the unavailable
                        // card emits nothing. Otherwise the link goes through the companion helper
                        // to onStoreLinkClicked.
                        wallet.link?.let { link ->
                            clickListener { view ->
                                handleStoreLinkClick(this@WalletEpoxyController, link, view)
                            }
                        }
                    }
                )
            }
        }
        add(
            KdPayInfoModelViewModel_().apply {
                id("pay_available")
                drawableTop(R.drawable.ic_logo_pay_available)
                title(wallet.buyTitle)
                description(wallet.buyDescription)
                buttonText(wallet.buyButtonText)
                clickListener { _ -> eventRelay.accept(EVENT_GO_PAY_CLICK to Unit) }
            }
        )
    }

    /**
     * Event keys only need to differ from each other, since each one pairs a relay value with its
     * stream; their numeric values have no other use in this class.
     */
    companion object {
        const val EVENT_HISTORY_TOGGLE = 16
        const val EVENT_BIND_ACCOUNT = 11
        const val EVENT_BANNER_CLICK = 17
        const val EVENT_OPERATION_CLICK = 20
        const val EVENT_ALL_OPERATIONS_CLICK = 21
        const val EVENT_RETRY_OPERATIONS_CLICK = 22
        const val EVENT_GO_SHOP = 23
        const val EVENT_BALANCE_SWIPED = 24
        const val EVENT_BANK_CLICK = 25
        const val EVENT_CHANGE_MONTH_CLICK = 26
        const val EVENT_CASHBACK_CLICK = 27
        const val EVENT_GO_PAY_CLICK = 28
        const val EVENT_WALLET_ERROR = 29
        const val EVENT_STORE_LINK_CLICK = 30
        /**
         * Reaches the private relay from the companion object, which Kotlin allows within the same
         * class, and emits the link under EVENT_STORE_LINK_CLICK.
         */
        fun handleStoreLinkClick(controller: WalletEpoxyController, link: String, view: android.view.View) = controller.eventRelay.accept(EVENT_STORE_LINK_CLICK to link)
    }
}
