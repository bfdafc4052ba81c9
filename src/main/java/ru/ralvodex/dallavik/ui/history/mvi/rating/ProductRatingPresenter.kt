/*
 * Presenter for the purchase rating screen. It merges model streams (the refresh status and the
 * offline purchase list) with view intents into ScreenAction objects and passes each one through
 * reduceViewState. The ActionsReducer that reduceViewState delegates to has this presenter as its
 * receiver, so it calls back into the process methods. Each process method returns the next
 * ViewState plus an optional side-effect lambda. Navigation and fetching run only inside that
 * lambda, which returns null and so yields no follow-up action.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

import app.dallavik.dispatch.SwitchingFunction
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.history.HistoryModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.history.mvi.R
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen.ErrorItem
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen.View
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen.ViewState
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ProductRatingPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val historyModel: HistoryModel,
    internal val analyticsService: AnalyticsService,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<SparRoute, RouteContext>,
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Built while the presenter is constructed, with this presenter as the receiver the process
     * methods are reached through.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Debounce keeps only the last status after one quiet second. A loading status followed by
        // content 200 ms later emits just the content, one second after it arrived.
        return listOf(
            historyModel.getUpdateDataPurchaseHistoryState().debounce(1, TimeUnit.SECONDS).map(::UpdateDataState),
            historyModel.purchasesOfflineState().map(::UpdateList),
            intent { it.onRefreshClicked() }.map { RefreshClicked },
            intent { it.onBackClicked() }.map { BackClicked },
            intent { it.onItemClickListener() }.map { ItemClicked(it) },
            // The evaluation button opens the receipt too, after the evaluate-products-list event.
            intent { it.onEvaluationClickListener() }.map(SwitchingFunction(this, 12)).map { it as ScreenAction },
        )
    }

    override fun processBackClicked(previousState: ViewState, action: BackClicked): Pair<ViewState, (() -> ScreenAction?)?> {
        // The pop command is made here but runs only in the side-effect lambda, so reducing the
        // state never navigates.
        val routerCommand = router.pop()
        return previousState to {
            routerCommand()
            null
        }
    }

    override fun processItemClicked(previousState: ViewState, action: ItemClicked): Pair<ViewState, (() -> ScreenAction?)?> {
        // The clicked purchase id goes into the details route, and the navigation itself waits for
        // the lambda.
        val routerCommand = router.push(SparRoute.ProductRatingDetails(action.id), RouteContext("ProductRatingScreenScope"))
        return previousState to {
            routerCommand()
            null
        }
    }

    override fun processRefreshClicked(
        previousState: ViewState,
        action: RefreshClicked
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to {
            // The state is left unchanged here, and new data reaches the screen only through the
            // model streams subscribed in createIntents.
            historyModel.fetchPurchaseHistoryOffline()
            null
        }

    override fun processUpdateDataState(
        previousState: ViewState,
        action: UpdateDataState
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val state = action.state.run {
            // Content only stops the refresh indicator and keeps the list. Error also drops the
            // list and sets the connection error text. Any other status marks a refresh in
            // progress.
            when {
                isContent -> previousState.copy(
                    updatingData = false
                )
                isError -> previousState.copy(
                    updatingData = false,
                    list = null,
                    error = resourceReader.getString(R.string.check_internet_error),
                )
                else -> previousState.copy(
                    updatingData = true
                )
            }
        }
        return Pair(state, null)
    }

    override fun processUpdateList(
        previousState: ViewState,
        action: UpdateList
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val state = action.state.run {
            when {
                // Content whose payload is null does not match this branch and falls through to
                // the else branch.
                isContent && content != null -> previousState.copy(
                    isLoading = false,
                    list = content ?: emptyList(),
                    error = null
                )
                isError -> previousState.copy(
                    isLoading = false,
                    list = null,
                    error = resourceReader.getString(R.string.check_internet_error),
                )
                else -> {
                    // If rows are already shown, the state is returned unchanged, so a reload
                    // keeps them visible. For example, with three purchases listed a loading
                    // status changes nothing, while with an empty or null list it shows the full
                    // loader with no list and no error.
                    previousState.list.takeUnless { it.isNullOrEmpty() }?.let { list ->
                        previousState
                    } ?: previousState.copy(
                        isLoading = true,
                        list = null,
                        error = null
                    )
                }
            }
        }
        return Pair(state, null)
    }

    /**
     * All screen texts, including the error item, are read from dynamic resources once, when this
     * state is first created.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            isLoading = true,
            list = null,
            error = null,
            updatingData = false,
            errorItem = ErrorItem(
                errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
                errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
                errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
            ),
            toolbarTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_TITLE),
            ratingTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_DESCRIPTION),
            evaluationButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_BUTTON),
            ratingProductViewText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_DONE),
            loaderText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_LOADER),
            emptyListTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_EMPTY_TITLE),
            emptyListDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.RATING_BASE_EMPTY_DESCRIPTION)
        )
    }

    /**
     * Every action from createIntents passes through here, and the result is whatever the matching
     * process method returned.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        actionsReducer.reduce(previousState, action)
}
