/*
 * Drives the purchase history screen as an MVI presenter: model streams and view intents are
 * mapped into ScreenAction values, and each action is reduced into a new ViewState plus an
 * optional deferred side effect. The purchasesRelay acts as a reload trigger. Every Unit pushed
 * into it runs getPurchaseHistory again, and error retry, refresh and filter changes all push to
 * it from their side effects. The process* overrides are the ActionReceiver callbacks reached
 * through ActionsReducer. Navigation is prepared from the Router during reduction but runs only
 * when the returned lambda is invoked.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.history.HistoryModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.history.mvi.openSaleScreen
import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryScreen.View
import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryScreen.ViewState
import ru.ralvodex.dallavik.ui.routing.SparRoute

import timber.log.Timber

class PurchaseHistoryPresenter @Inject constructor(
    schedulers: AppSchedulers,
    val historyModel: HistoryModel,
    val deeplinksModel: DeeplinksModel,
    val analyticsService: AnalyticsService,
    val resourceReader: ResourceReader,
    val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<PurchaseHistoryScreen.View, ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

    /**
     * Built with this presenter as its receiver; reduceViewState hands every action to it, and the
     * process* overrides below implement ActionReceiver.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * A PublishRelay keeps no value, so a Unit accepted before the list stream is subscribed is
     * lost; that is why the first trigger is sent through withBootstrap in createIntents.
     */
    private val purchasesRelay = PublishRelay.create<Unit>()

    override fun createIntents(): List<Observable<out ScreenAction>> {

        /**
         * Обновление списка покупок.
         * При подписке в [purchasesRelay] отправляется первое событие,
         * каждое событие запускает загрузку, результат попадает в ViewState.
         */
        val updateOperationsList = purchasesRelay
            .flatMap {
                // flatMap starts a new load for each trigger without cancelling earlier ones, so
                // two quick triggers can each deliver an UpdatePurchaseHistory.
                historyModel.getPurchaseHistory()
            }
            .map { UpdatePurchaseHistory(it) }

        // Only a true content value passes, so false or missing results never produce an action,
        // and isProfileFilled in the state can only move from false to true.
        val profileFilledListenerIntent = historyModel
            .isProfileFilled()
            .filter { it.content == true }
            .map { IsProfileFilled(true) }

        // Each stream maps its events to one ScreenAction type; the bootstrapped streams fire
        // their first request once they are subscribed.
        val dispatchingIntents = listOf(
            historyModel
                .getPurchaseHistoryState()
                .map { UpdatePurchaseHistoryState(it.toLceStateUi(resourceReader)) },
            updateOperationsList.withBootstrap { purchasesRelay.accept(Unit) },
            intent(View::gotoDetailsIntent).map { GotoDetails },
            historyModel
                .filter(FilterType.PURCHASES)
                .map(::UpdateFilter),
            deeplinksModel.lastDeeplink().toObservable().map { DeeplinkEvent(it) },
            profileFilledListenerIntent.withBootstrap { historyModel.getProfileFilled() },
            intent(View::emptyButtonClicked).map { EmptyButtonClicked },
            intent(View::errorButtonClicked).map { ErrorButtonClicked },
            intent(View::refreshPurchaseHistoryIntent)
                .map { RefreshPurchaseHistoryList },
            intent(View::gotoProfileIntent)
                .map { GotoProfile }


        )
        // Model streams and view intents are returned together in one list.
        return dispatchingIntents
    }

    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Gives back the next state and an optional lambda; a lambda that returns null yields no
        // follow-up action.
        return actionsReducer.reduce(previousState, action)
    }

    override fun processDeeplinkEvent(
        previousState: ViewState,
        action: DeeplinkEvent
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The safe cast turns any deeplink that is not a purchase link into null, which falls to
        // the no-op branch at the end of the when.
        val deeplinkLink = action.deeplinkData.morphToReal().deeplink as? Deeplink.ProfileLink.HistoryLink.PurchaseLink

        return when (deeplinkLink) {

            is Deeplink.ProfileLink.HistoryLink.PurchaseLink.Root -> {
                // The stored deeplink is read again and cleared only if it is still the same kind,
                // so a different deeplink that arrived in the meantime is left in place and only
                // logged.
                val actualDeeplink = deeplinksModel.deeplinks().morphToReal().deeplink
                if (actualDeeplink !is Deeplink.ProfileLink.HistoryLink.PurchaseLink.Root) {
                    Timber.w("Deeplink has already changed (current = ${actualDeeplink::class.java} vs required ${Deeplink.ProfileLink.HistoryLink.PurchaseLink.Root::class.java})")
                } else {
                    deeplinksModel.clear()
                }
                // A Root link is only consumed: the state is unchanged and no navigation happens.
                previousState to null
            }

            is Deeplink.ProfileLink.HistoryLink.PurchaseLink.ById -> {
                val actualDeeplink = deeplinksModel.deeplinks().morphToReal().deeplink
                if (actualDeeplink !is Deeplink.ProfileLink.HistoryLink.PurchaseLink.ById) {
                    Timber.w("Deeplink has already changed (current = ${actualDeeplink::class.java} vs required ${Deeplink.ProfileLink.HistoryLink.PurchaseLink.ById::class.java})")
                } else {
                    deeplinksModel.clear()
                }
                // The route is built now with the id from the link but runs only inside the
                // returned lambda, after the reducer has produced the state.
                val routeAction = router.push(
                    SparRoute.ChequeDetails(deeplinkLink.id),
                    RouteContext("PurchaseHistoryScreenScope"),
                    false
                )
                // Runs the navigation and returns null, so no further action is dispatched.
                previousState to { routeAction(); null }
            }

            null -> previousState to null
        }
    }

    override fun processEmptyButtonClicked(previousState: ViewState, action: EmptyButtonClicked): Pair<ViewState, (() -> ScreenAction?)?> {
        // The empty-state button replaces the whole navigation stack with the authorized tabs.
        val routeAction = router.setRoot(SparRoute.AuthorizedTabs)
        return previousState to { routeAction(); null }
    }

    override fun processErrorButtonClicked(previousState: ViewState, action: ErrorButtonClicked): Pair<ViewState, (() -> ScreenAction?)?> {
        // Retry only fires the reload trigger; the loading and error flags are then updated by the
        // state stream from getPurchaseHistoryState.
        return previousState to { purchasesRelay.accept(Unit); null }
    }

    override fun processGotoDetails(previousState: ViewState, action: GotoDetails): Pair<ViewState, (() -> ScreenAction?)?> {
        // openSaleScreen receives the router and deeplinksModel and returns an action that runs
        // later in the lambda.
        val gotoDetailsAction = openSaleScreen(router, deeplinksModel)
        return previousState to { gotoDetailsAction(); null }
    }

    override fun processGotoProfile(previousState: ViewState, action: GotoProfile): Pair<ViewState, (() -> ScreenAction?)?> {
        // Replaces the current route with profile settings instead of stacking on top of it.
        val routerAction = router.pushReplacement(
            SparRoute.ProfileSettings(),
            RouteContext("PROFILE_SCREEN_SCOPE")
        )
        return previousState to { routerAction(); null }
    }

    override fun processIsProfileFilled(previousState: ViewState, action: IsProfileFilled): Pair<ViewState, (() -> ScreenAction?)?> {
        // This is the only place that writes isProfileFilled, and it only ever sets true.
        return previousState.copy(isProfileFilled = true) to null
    }

    override fun processRefreshPurchaseHistoryList(
        previousState: ViewState,
        action: RefreshPurchaseHistoryList
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // With no list loaded yet, the screen shows the full Loading state. With a list present,
        // it stays Content so existing rows remain visible while the reload runs. Example: right
        // after a filter change, the list is null, so a refresh shows Loading.
        return previousState.copy(
            lceState = if (previousState.purchaseHistoryList.isNull()) LceStateGeneric.Loading()
            else LceStateGeneric.Content(Unit)
        ) to {
            purchasesRelay.accept(Unit)
            null
        }
    }

    override fun processShowPurchaseDetails(
        previousState: ViewState,
        action: ShowPurchaseDetails
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The analytics event is sent during reduction, before navigation, and only when the
        // evaluation button started the action.
        if (action.evaluationButtonIsClicked) {
            analyticsService.sendEvent(Event.EVENT_RATING_IN_FRIENDSHIP_HISTORY)
        }
        // The evaluation flag is passed on to the cheque details route together with the cheque
        // id.
        val routeAction = router.push(
            SparRoute.ChequeDetails(
                chequeId = action.chequeId,
                evaluation = action.evaluationButtonIsClicked
            ),
            RouteContext("PurchaseHistoryScreenScope")
        )
        return previousState to { routeAction(); null }
    }

    override fun processUpdateFilter(previousState: ViewState, action: UpdateFilter): Pair<ViewState, (() -> ScreenAction?)?> {
        // Clearing the list makes the next refresh show Loading. The side effect first fires the
        // reload trigger and then asks the model to fetch with the new filter.
        return previousState.copy(filter = action.filter, purchaseHistoryList = null) to {
            purchasesRelay.accept(Unit)
            historyModel.fetchPurchaseHistory(
                "purchases",
                action.filter,
                ""
            )
            null
        }
    }

    /**
     * Replaces lceState as a whole and leaves the list flags untouched.
     */
    override fun processUpdateLceState(previousState: ViewState, action: UpdateLceState): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            lceState = action.lceState
        ) to null
    }

    override fun processUpdatePurchaseHistory(
        previousState: ViewState,
        action: UpdatePurchaseHistory
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Any list that arrives, even one from an older overlapping load, marks the screen as
        // Content.
        return previousState.copy(
            purchaseHistoryList = action.purchaseHistory,
            lceState = LceStateGeneric.Content(Unit)
        ) to null
    }

    override fun processUpdatePurchaseHistoryState(
        previousState: ViewState,
        action: UpdatePurchaseHistoryState
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The state has already been converted by toLceStateUi with resourceReader when the action
        // was created.
        val patchViewState = action.state
        val nextState = patchViewState.let {
            // The checks run in order: error first, then loading, then content. Example: an error
            // sets listLoading to false and listError to true and keeps listEmpty as it was.
            when {
                it.isError -> previousState.copy(
                    listLoading = false,
                    listError = true
                )
                it.isLoading -> previousState.copy(
                    listLoading = true,
                    listError = false
                )
                it.isContent -> {
                    val content = it.content
                    when {
                        // Null content is not treated as empty and falls to the else branch, which
                        // clears all three flags. The empty branch does not touch listError.
                        content != null && content.listIsEmpty -> previousState.copy(
                            listEmpty = true,
                            listLoading = false
                        )
                        else -> previousState.copy(
                            listEmpty = false,
                            listLoading = false,
                            listError = false
                        )
                    }
                }
                else -> previousState
            }
        }
        // Reducing a state update never schedules a side effect.
        return nextState to null
    }

    /**
     * Starts with no list and in Loading. All texts are read once from dynamicResourceReader when
     * the initial state is created and are not refreshed by any action.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            purchaseHistoryList = null,
            listEmpty = false,
            listLoading = false,
            listError = false,
            lceState = LceStateGeneric.Loading(),
            isProfileFilled = false,
            buttonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_BUTTON_SERVICE_QUALITY),
            serviceText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_SERVICE),
            errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_ERROR_TITLE),
            errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_ERROR_DESCRIPTION),
            errorButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_ERROR_BUTTON),
            emptyTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_NO_PURCHASES_TITLE),
            emptyDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_NO_PURCHASES_DESCRIPTION),
            emptyButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_NO_PURCHASES_BUTTON)
        )
    }
}
