/*
 * Shows the wallet operations history screen as an Epoxy list with pull-to-refresh, paging, a
 * purchase-amount widget on top, placeholder states and an operation details bottom sheet. User
 * actions are pushed into the shared events relay as (id, payload) pairs, and each view-event
 * observable the presenter subscribes to is derived from that relay by its id. State flows the
 * other way: renderViewState hands the new and previous state to the diff dispatcher, which
 * targets this controller's Renderer methods. Those methods feed the Epoxy controller or the
 * dialog. The coroutine job lives until onDestroy, while the binding, adapter and dialog are
 * released in onDestroyView.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations

import android.view.View
import kotlinx.coroutines.cancel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.CarouselModel_
import io.reactivex.Observable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletHistoryModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.entities.OperationUi
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletHistoryInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.MarginIgnoreDecorator
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model.ProgressLoadingViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model.PurchaseAmountProgressViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerOperationsBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsScreen.PlaceholderState
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsScreen.Renderer
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsScreen.ViewState
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.ViewStateDiffDispatcher.Builder
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationBottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.createBackdrop
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.list.OperationsEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.OperationShimmerListModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.TransactionsHistoryInfoHolderModel_
import toothpick.config.Module

// Ids of the view events sent through the events relay
private const val EVENT_ID_BACK_PRESSED = 1001
private const val EVENT_ID_REFRESH_PAGE = 1002
private const val EVENT_ID_GO_SHOP_CLICK = 1003
private const val EVENT_ID_LOAD_NEXT_PAGE = 1004
private const val EVENT_ID_OPERATION_DIALOG_DISMISS = 1005
private const val EVENT_ID_OPERATION_DIALOG_REFRESH = 1006
private const val EVENT_ID_CHANGE_MONTH_CLICK = 1007
private const val EVENT_ID_CASHBACK_BUTTON_CLICK = 1008

@ObsoleteCoroutinesApi
class OperationsController :
    ScopedMviController<ViewState, OperationsScreen.View, OperationsPresenter>(),
    Renderer, OperationsScreen.View {

    /**
     * The dispatcher is built with this controller as its target, so the render* methods below are
     * called from dispatch.
     */
    private val viewStateDispatcher: ViewStateDiffDispatcher = Builder()
        .target(this)
        .build()

    private val epoxyController = OperationsEpoxyController()

    private var bottomSheetDialog: OperationBottomSheetDialog? = null

    /**
     * Scope on the main dispatcher for suspending paging submissions; it is cancelled only in
     * onDestroy, not when the view is destroyed.
     */
    private val job: CompletableJob = Job()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return ControllerOperationsBinding.inflate(inflater, container, false)
    }

    /**
     * The adapter is attached here on each view creation, after onDestroyView has detached it.
     */
    override fun initializeView(rootView: android.view.View) {
        requireBinding().toolbar.setNavigationOnClickListener { eventsRelay.accept(EVENT_ID_BACK_PRESSED to Unit) }
        val gridMargin = resources!!.getDimensionPixelSize(R.dimen.dp16)
        requireBinding().operationsList.setController(epoxyController)
        requireBinding().operationsList.addItemDecoration(MarginIgnoreDecorator(gridMargin, CarouselModel_::class))
        // Removing the item animator means list updates are applied without change animations.
        requireBinding().operationsList.itemAnimator = null
        requireBinding().swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        requireBinding().swipeRefresh.setOnRefreshListener { eventsRelay.accept(EVENT_ID_REFRESH_PAGE to Unit) }
        // Each time the view is created, the list starts at the first item.
        requireBinding().operationsList.layoutManager?.scrollToPosition(0)
    }

    override fun onDestroy() {
        // The job is cancelled before super so that no pending submitData coroutine runs on a
        // destroyed screen.
        job.cancel("Screen is destroying")
        super.onDestroy()
    }

    override fun onDestroyView(view: android.view.View) {
        // The dialog is dismissed and dropped so it does not outlive the view it was built for.
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        // Detaching the adapter releases the RecyclerView's hold on the Epoxy adapter.
        requireBinding().operationsList.adapter = null
        super.onDestroyView(view)
    }

    /**
     * The previous state is read before dispatching so both states are passed together to the
     * dispatcher.
     */
    override fun renderViewState(viewState: ViewState) {
        val prevState = previousViewState
        viewStateDispatcher.dispatch(viewState, prevState)
    }

    override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_BACK_PRESSED)

    override fun onRefreshPage(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_REFRESH_PAGE)

    override fun onGoShopClick(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_GO_SHOP_CLICK)

    override fun onLoadNextPage(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_LOAD_NEXT_PAGE)

    /**
     * Retry clicks come from the list items themselves, not from the events relay.
     */
    override fun onRetryPage(): Observable<Unit> = epoxyController.onRetry()

    /**
     * Refresh requests from the dialog carry an Operation, so they are merged with list clicks and
     * reach the presenter as the same kind of event.
     */
    override fun onOperationClick(): Observable<Operation> = Observable.merge(
        epoxyController.onOperationClick(),
        eventsRelay.filterEvents(EVENT_ID_OPERATION_DIALOG_REFRESH)
    )

    override fun onOperationDialogDismiss(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_OPERATION_DIALOG_DISMISS)

    override fun onChangeMonthClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_CHANGE_MONTH_CLICK)

    override fun onCashbackButtonClicked():Observable<Unit> = eventsRelay.filterEvents(EVENT_ID_CASHBACK_BUTTON_CLICK)

    override fun createPresenter(): OperationsPresenter = screenScope.getInstance(OperationsPresenter::class.java)

    override fun renderListLoading(listLoading: Boolean) {
        epoxyController.setLoading(listLoading)
    }

    override fun renderListError(listError: Boolean) {
        epoxyController.setError(listError)
    }

    /**
     * submitData suspends, so it is launched in the screen scope; a null PagingData launches a
     * coroutine that does nothing.
     */
    override fun renderOperations(operations: PagingData<OperationUi>?) {
        scope.launch { operations?.let { epoxyController.submitData(it) } }
    }

    override fun renderPurchaseAmountProgressUi(purchaseAmountProgressUi: PurchaseAmountProgressUi?) {
        // For a null state there are no top models; for a loading state there is a single spinner
        // model; otherwise the widget plus a 16dp blank space, both wired to send their clicks
        // into the relay.
        epoxyController.setTopModels(
            if (purchaseAmountProgressUi != null) {
                if (purchaseAmountProgressUi.isLoading) {
                    listOf(ProgressLoadingViewModel_().id("loading"))
                } else {
                    listOf(
                        PurchaseAmountProgressViewModel_().id("widget")
                            .data(purchaseAmountProgressUi)
                            .onChangeMonthClicked { eventsRelay.accept(EVENT_ID_CHANGE_MONTH_CLICK to Unit) }
                            .onCashbackButtonClicked { eventsRelay.accept(EVENT_ID_CASHBACK_BUTTON_CLICK to Unit) },
                        BlankSpaceModelViewModel_().id("space")
                            .heightResId(R.dimen.dp16)
                    )
                }
            } else null
        )
        // The model rebuild is posted to the list's message queue, so it runs after the current
        // pass instead of during it.
        requireBinding().operationsList.post { epoxyController.requestModelBuild() }
    }


    /**
     * Empty and Error use the same holder model with different ids, so switching between them is
     * seen by Epoxy as a different item; both buttons send a page refresh. Any other state,
     * including null, clears the content model.
     */
    override fun renderPlaceholderState(placeholderState: PlaceholderState?) {
        epoxyController.setContentModel(
            when (placeholderState) {
                is PlaceholderState.Loading -> listOf(
                    OperationShimmerListModelViewModel_()
                        .id("content_model")
                )
                is PlaceholderState.Empty -> listOf(
                    TransactionsHistoryInfoHolderModel_()
                        .id("empty_content_model")
                        .title(placeholderState.title)
                        .description(placeholderState.description)
                        .buttonText(placeholderState.buttonTitle)
                        .drawableTop(placeholderState.image)
                        .clickListener(View.OnClickListener { eventsRelay.accept(EVENT_ID_REFRESH_PAGE to Unit) })
                )
                is PlaceholderState.Error -> listOf(
                    TransactionsHistoryInfoHolderModel_()
                        .id("error_content_model")
                        .title(placeholderState.title)
                        .description(placeholderState.description)
                        .buttonText(placeholderState.buttonTitle)
                        .drawableTop(placeholderState.image)
                        .clickListener(View.OnClickListener { eventsRelay.accept(EVENT_ID_REFRESH_PAGE to Unit) })
                )
                else -> null
            }
        )
    }

    /**
     * Retry fires only when the event yields a non-null value; a null event does nothing.
     */
    override fun renderPagingRetry(pagingRetry: SingleEvent<Unit>?) {
        if (pagingRetry?.getValue() != null) epoxyController.retry()
    }

    /**
     * The existing dialog is passed into createBackdrop, and the returned dialog replaces the
     * stored reference. A null state dismisses the current dialog and clears it.
     */
    override fun renderOperationDialogState(operationDialogState: OperationDialogState?) {
        bottomSheetDialog = operationDialogState?.let {
            operationDialogState.createBackdrop(
                activity!!,
                bottomSheetDialog,
                {
                    eventsRelay.accept(EVENT_ID_OPERATION_DIALOG_DISMISS to Unit)
                },
                { operation: Operation ->
                    eventsRelay.accept(EVENT_ID_OPERATION_DIALOG_REFRESH to operation)
                }
            )
        } ?: kotlin.run {
            bottomSheetDialog?.dismiss()
            null
        }
    }

    /**
     * The cast throws if viewBinding is null or not this screen's binding, so this is used only
     * between view creation and view destruction.
     */
    private fun requireBinding(): ControllerOperationsBinding = viewBinding as ControllerOperationsBinding

    override fun createScopedConfig(): ScopedConfig = object :
        ScopedConfig {

        // Domain and interceptor modules for both wallet and wallet history are installed in this
        // screen's scope.
        override fun screenModules(): List<Module> = listOf(
            DomainWalletModule(),
            WalletInterceptorModule(),
            DomainWalletHistoryModule(),
            WalletHistoryInterceptorModule(),
        )

        // Params for bindings in the scope
        override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
            // The key's parameters string, which may be null, is wrapped in Params so the
            // presenter side can read it from the scope.
            override fun bindInto(module: Module) {
                module.bind(OperationsScreen.Params::class.java)
                    .toInstance(OperationsScreen.Params(this@OperationsController.key<OperationsKey>().parameters))
            }
        }

        override val presenterClass: Class<*> = OperationsPresenter::class.java
    }

    /**
     * Back is always consumed here and routed through the relay, leaving the presenter to decide
     * on navigation via onBackPressed.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_ID_BACK_PRESSED to Unit)
        return true
    }

}
