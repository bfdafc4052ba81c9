/*
 * Drives the Go order history screen as an MVI presenter: view events and two model streams, the
 * order list state and the next-page loading state, become ScreenAction values, and
 * reduceViewState hands them to an ActionsReducer that calls back into the process methods here.
 * Each process method returns the next ViewState and an optional command; a command either asks
 * goOrderHistoryModel to refresh or page the list for the tab in isActive, or pushes or pops a
 * route. Every attachView sends a Reload through reloadRelay, so the first fetch and each later
 * one start at reloadState. Orders become list rows in toListItem, which decides the status, pay
 * and rate parts of each row.
 */
package go.order

import android.graphics.Color
import com.jakewharton.rxrelay2.PublishRelay
import go.order.entity.GoOrderListItemUi
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderItem
import ru.ralvodex.dallavik.domain.entities.orders.OrderEstimationType
import ru.ralvodex.dallavik.domain.shop.go.GoOrderHistoryModel
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.entities.isNextPageValid
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.formatAsHistoryDateTime
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R
import unnamed.asDeliveryDate
import unnamed.isStatusVisible

/**
 * Go order history: two tabs (active and completed orders), each a paged list; an order opens its
 * detail screen, where it can also be paid or rated.
 */
class GoOrderHistoryPresenter @Inject constructor(
    private val goOrderHistoryModel: GoOrderHistoryModel,
    private val router: Router<SparRoute, RouteContext>,
    val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val params: GoOrderHistoryScreen.Params,
    schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<GoOrderHistoryScreen.View, GoOrderHistoryScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Built with this presenter as its receiver, so every ScreenAction reaching reduceViewState
     * ends in one of the process methods below.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Emits on every view attach, so the list is loaded again when the member comes back from an
     * order's detail, where the order may have been cancelled or paid.
     */
    private val reloadRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Each stream maps to one kind of action. The model's list and next-page states pass through
     * toLceStateUi with resourceReader before they reach the reducer. The view's reload intent and
     * reloadRelay are merged, so both lead to the same Reload action. LastPageRetryClicked is
     * always built with a Loading state.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        goOrderHistoryModel.orderListState
            .map { ScreenAction.OrdersUpdated(it.toLceStateUi(resourceReader)) },
        goOrderHistoryModel.nextPageLoadingState
            .map { ScreenAction.NextPageLoadingState(it.toLceStateUi(resourceReader)) },
        intent { it.onTabSelected() }.map { ScreenAction.TabSelected(it) },
        intent { it.onBackPressed() }.map { ScreenAction.BackPressed },
        intent { it.onGoToCatalog() }.map { ScreenAction.GoToCatalog },
        intent { it.onNextPage() }.map { ScreenAction.LoadPage(it) },
        intent { it.onLastPageRetryClicked() }.map { ScreenAction.LastPageRetryClicked(LceStateGeneric.Loading()) },
        intent { it.onReload() }.mergeWith(reloadRelay).map { ScreenAction.Reload },
        intent { it.onOrderClicked() }.map { ScreenAction.OrderClicked(it) },
        intent { it.onOrderPayClicked() }.map { ScreenAction.OrderPayClicked(it) },
        intent { it.onRateOrderClicked() }.map { ScreenAction.RateClicked(it) }
    )

    /**
     * The Reload sent from here lands in processReload, which keeps the tab held in state, so
     * coming back from an order's detail reloads the tab the member left, not the one from
     * params.showActive.
     */
    override fun attachView(view: GoOrderHistoryScreen.View) {
        super.attachView(view)
        // A PublishRelay drops values sent while nothing is subscribed, so this runs after
        // super.attachView.
        reloadRelay.accept(Unit)
    }

    /**
     * Delegates entirely to actionsReducer; the second half of the pair is an optional command
     * that may produce a further action.
     */
    override fun reduceViewState(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> = actionsReducer.reduce(previousState, action)

    /**
     * Starts in loading with no content, on the tab given by params.showActive; no load command is
     * issued here, since the first fetch comes from the Reload sent on attach. The error texts are
     * read once from dynamicResourceReader and survive every later copy, because no process method
     * changes errorItem.
     */
    override fun createInitialState(): GoOrderHistoryScreen.ViewState = GoOrderHistoryScreen.ViewState(
        isActive = params.showActive,
        pageState = null,
        content = null,
        emptyState = null,
        isError = false,
        isPageLoaded = false,
        isLoading = true,
        resetPagination = null,
        errorItem = GoOrderHistoryScreen.ErrorItem(
            errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
            errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
            errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
        )
    )

    /**
     * The list is loaded again from its first page: the shown orders are dropped and the endless
     * scroll starts over.
     */
    private fun reloadState(previousState: GoOrderHistoryScreen.ViewState, isActive: Boolean) =
        previousState.copy(
            isActive = isActive,
            pageState = null,
            content = null,
            emptyState = null,
            isError = false,
            isPageLoaded = false,
            isLoading = true,
            resetPagination = SingleEvent(Unit)
        ) to command<ScreenAction>({ goOrderHistoryModel.refreshState(isActive) })

    override fun processTabSelected(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.TabSelected
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        // Tapping the tab that is already shown changes nothing.
        if (action.isActive == previousState.isActive) return previousState to null
        // A real tab change resets the list and fetches the new tab's first page; for example,
        // going from active to completed sets isActive to false and runs refreshState(false).
        return reloadState(previousState, action.isActive)
    }

    /**
     * Reloads the tab in state whatever its source, the view's reload intent or an attach.
     */
    override fun processReload(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.Reload
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> = reloadState(previousState, previousState.isActive)

    /**
     * Folds the list load state into the screen. Loading keeps the shown orders but clears the
     * error flag and the empty view; an error drops content, paging and the empty view; content
     * replaces the list and restarts paging from its pageable. The branches are tried in order, so
     * a state flagged as loading is handled as loading whatever content it carries.
     */
    override fun processOrdersUpdated(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.OrdersUpdated
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        val response = state.content
        val nextState = when {
            state.isLoading -> previousState.copy(isLoading = true, isError = false, emptyState = null)
            state.isError -> previousState.copy(
                isLoading = false,
                isError = true,
                content = null,
                pageState = null,
                emptyState = null
            )
            // The empty view follows the tab in previousState: an empty active list gets a button
            // title, while an empty completed list gets buttonTitle null.
            response != null -> {
                // The shown list is replaced by this response's orders, not appended to.
                val orders = response.orders.map(::toListItem)
                previousState.copy(
                    isLoading = false,
                    isError = false,
                    isPageLoaded = true,
                    content = orders,
                    pageState = PagedListState(response.pageable, PageStatus.LOADED),
                    emptyState = if (orders.isEmpty()) emptyState(previousState.isActive) else null
                )
            }
            else -> previousState.copy(isLoading = false)
        }
        return nextState to null
    }

    override fun processLoadPage(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.LoadPage
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        // A page is asked for only beyond the loaded one, while more exist and none is loading.
        return if (previousState.pageState.isNextPageValid(action.page)) {
            // isPageLoaded stays false until NextPageLoadingState reports a result that is neither
            // loading nor error. The command captures the tab from this state at the time of the
            // request.
            previousState.copy(isPageLoaded = false) to command({
                goOrderHistoryModel.loadPageByNumber(action.page, previousState.isActive)
            })
        } else {
            previousState to null
        }
    }

    /**
     * Only the page status and isPageLoaded change here; content is not touched. With pageState
     * still null, as right after reloadState, each copy leaves it null.
     */
    override fun processNextPageLoadingState(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.NextPageLoadingState
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        val nextState = when {
            action.state.isLoading -> previousState.copy(
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.PROGRESS)
            )
            action.state.isError -> previousState.copy(
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.ERROR)
            )
            else -> previousState.copy(
                isPageLoaded = true,
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.LOADED)
            )
        }
        return nextState to null
    }

    override fun processLastPageRetryClicked(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.LastPageRetryClicked
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        // The page after the last loaded one is asked for again.
        val pageable = previousState.pageState?.pageable ?: return previousState to null
        // The state is left unchanged. The number asked for is one past the loaded pageable's
        // pageNumber, e.g. pageNumber 2 gives a request for page 3; with no pageState the retry
        // does nothing.
        return previousState to command({
            goOrderHistoryModel.loadPageByNumber(pageable.pageNumber + 1, previousState.isActive)
        })
    }

    /**
     * Opens the clicked order's detail and passes the action's showEvaluation through unchanged;
     * the pay and rate clicks below open the same route.
     */
    override fun processOrderClicked(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.OrderClicked
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command(router.push(SparRoute.GoOrderDetail(action.order.id, action.showEvaluation)))

    override fun processOrderPayClicked(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.OrderPayClicked
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> =
        // The order is paid on its detail screen, which offers the payment methods.
        previousState to command(router.push(SparRoute.GoOrderDetail(action.order.id)))

    /**
     * Same route as a plain click, but showEvaluation is forced to true whatever the row held.
     */
    override fun processRateClicked(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.RateClicked
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command(router.push(SparRoute.GoOrderDetail(action.order.id, showEvaluation = true)))

    /**
     * Uses pushOrPopTo, unlike the detail routes, which always push a new entry.
     */
    override fun processGoToCatalog(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.GoToCatalog
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> =
        previousState to command(router.pushOrPopTo(SparRoute.GoShopCatalog))

    override fun processBackPressed(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction.BackPressed
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> = previousState to command(router.pop())

    /**
     * Builds the empty-list texts for one tab; only the active tab's version carries a button
     * title.
     */
    private fun emptyState(isActive: Boolean): GoOrderHistoryScreen.OrderHistoryEmpty =
        if (isActive) {
            GoOrderHistoryScreen.OrderHistoryEmpty(
                title = resourceReader.getString(R.string.go_orders_empty_active_title),
                description = resourceReader.getString(R.string.go_orders_empty_active_description),
                buttonTitle = resourceReader.getString(R.string.go_orders_empty_button)
            )
        } else {
            GoOrderHistoryScreen.OrderHistoryEmpty(
                title = resourceReader.getString(R.string.go_orders_empty_completed_title),
                description = resourceReader.getString(R.string.go_orders_empty_completed_description),
                buttonTitle = null
            )
        }

    /**
     * Builds one list row. The parsed color only feeds statusVisible: a color string that
     * parseColor rejects gives null instead of failing the whole mapping, while the raw string
     * still goes into statusColor.
     */
    private fun toListItem(order: GoOrderItem): GoOrderListItemUi {
        val status = order.status
        val statusColor = try {
            Color.parseColor(status.color)
        } catch (e: Exception) {
            null
        }
        // Both the evaluation and each of its marks may be missing; e.g. a build quality mark
        // without a delivery mark leaves evaluation null, so the rate button can still be shown.
        val buildQuality = order.evaluation?.buildQuality
        val deliveryQuality = order.evaluation?.deliveryQuality
        // A rating is shown once both marks are given; until then a rateable order offers rating.
        val evaluation = if (buildQuality != null && deliveryQuality != null) buildQuality to deliveryQuality else null
        // The pay button shows for status codes 100 through 199 and for 1001, e.g. 150 or 1001
        // show it and 200 does not. The rate button needs an estimation type other than NONE and
        // no complete evaluation. A missing shipping date, or a creation date that cannot be
        // formatted, becomes an empty string.
        return GoOrderListItemUi(
            id = order.id,
            orderNumber = order.orderNumber,
            serviceId = order.serviceId,
            statusColor = status.color,
            statusName = status.name,
            deliveryDateTime = order.dateTimeShipping?.asDeliveryDate() ?: "",
            creationDate = order.dateTimeCreate.formatAsHistoryDateTime() ?: "",
            // Payment is offered while the order awaits it, as in the online shop's history.
            payButtonVisible = status.code in 100..199 || status.code == 1001,
            statusVisible = isStatusVisible(status.code, statusColor, status.name),
            rateButtonVisible = order.estimationType != OrderEstimationType.NONE && evaluation == null,
            evaluation = evaluation
        )
    }
}
