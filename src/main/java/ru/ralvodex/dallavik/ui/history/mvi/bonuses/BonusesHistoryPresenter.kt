/*
 * Drives the bonus-history screen by merging history-model streams, deeplink events and view
 * clicks into one stream of ScreenAction. Each action goes through ActionsReducer to the matching
 * process method. That method returns the next ViewState paired with an optional lambda whose type
 * lets it return a follow-up action; every lambda here returns null. bonusesPagingRelay is the
 * shared trigger for loading the list. Each Unit pushed into it subscribes to getBonuseHistory,
 * whose results come back as UpdateBonusesHistory. Refresh, filter change and the error button
 * each push into it.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.mapContent
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.history.HistoryModel
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import timber.log.Timber

class BonusesHistoryPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val historyModel: HistoryModel,
    internal val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<SparRoute, RouteContext>,
    private val deeplinksModel: DeeplinksModel
) : BaseDispatchingMviPresenter<BonusesHistoryScreen.View, BonusesHistoryScreen.ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

    /**
     * Built with this presenter as receiver, so reduceViewState hands every action to one of the
     * process methods below.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * A PublishRelay replays nothing, so an accept made before the list stream subscribes is lost.
     * That is why the first request in createIntents goes through withBootstrap.
     */
    private val bonusesPagingRelay = PublishRelay.create<Unit>()

    override fun reduceViewState(
        previousState: BonusesHistoryScreen.ViewState,
        action: ScreenAction
    ): Pair<BonusesHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    /**
     * All screen texts are read once from the dynamic reader here. The screen starts in Loading
     * with no list and every list flag false.
     */
    override fun createInitialState(): BonusesHistoryScreen.ViewState {
        return BonusesHistoryScreen.ViewState(
            errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_ERROR_TITLE),
            errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_ERROR_DESCRIPTION),
            errorButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_ERROR_BUTTON),
            emptyTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_NO_PURCHASES_TITLE),
            emptyDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_NO_PURCHASES_DESCRIPTION),
            emptyButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.OPERATIONS_BASE_NO_PURCHASES_BUTTON),
            lceState = LceStateGeneric.Loading(),
            bonusesHistoryList = null,
            listEmpty = false,
            listLoading = false,
            listError = false
        )
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Two model streams feed the state. This one drives the whole-screen lceState, with its
        // content reduced to Unit. getBonuseHistoryState below drives only the listLoading,
        // listError and listEmpty flags.
        val bonusesHistoryState = historyModel.bonusesHistoryState()
        return listOf(

            //bonus history loading state
            bonusesHistoryState.map { UpdateLceState(it.toLceStateUi(resourceReader).mapContent { Unit }) },

            //bonus history list, first page requested on subscription
            bonusesPagingRelay
                .flatMap { historyModel.getBonuseHistory() }
                .map { UpdateBonusesHistory(it) }
                .withBootstrap { bonusesPagingRelay.accept(Unit) },

            //refresh
            intent { it.refreshBonusesHistoryIntent() }.map { RefreshBonusesHistoryList },

            //bonus history state
            historyModel.getBonuseHistoryState().map { UpdateBonusesHistoryState(it.toLceStateUi(resourceReader)) },

            //bonus history filter
            historyModel.filter(FilterType.BONUSES).map(::UpdateFilter),

            //deeplink event
            deeplinksModel.lastDeeplink().toObservable().map { result ->
                DeeplinkEvent(result)
            },

            //reactions
            intent { it.errorButtonClicked() }.map {
                ErrorButtonClicked
            },

            intent { it.emptyButtonClicked() }.map {
                EmptyButtonClicked
            }

        )
    }


    override fun processRefreshBonusesHistoryList(
        previousState: BonusesHistoryScreen.ViewState,
        action: RefreshBonusesHistoryList
    ): Pair<BonusesHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        // The state switches to Loading first. The lambda then asks for data, and
        // processUpdateBonusesHistory sets Content once a list arrives.
        return previousState.copy(lceState = LceStateGeneric.Loading()) to {
            bonusesPagingRelay.accept(Unit)
            null
        }
    }


    override fun processUpdateFilter(
        previousState: BonusesHistoryScreen.ViewState,
        action: UpdateFilter
    ): Pair<BonusesHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        // Setting the list to null drops items loaded under the previous filter before the new
        // request. The relay push and fetchBonusesHistory both run inside the lambda, so neither
        // runs during the state copy.
        return previousState.copy(filter = action.filter, bonusesHistoryList = null) to {
            bonusesPagingRelay.accept(Unit)
            historyModel.fetchBonusesHistory(
                "bonuses", action.filter, ""
            )
            null
        }
    }

    override fun processUpdateLceState(
        previousState: BonusesHistoryScreen.ViewState,
        action: UpdateLceState
    ): Pair<BonusesHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(lceState = action.lceState) to null
    }

    override fun processUpdateBonusesHistoryState(
        previousState: BonusesHistoryScreen.ViewState,
        action: UpdateBonusesHistoryState
    ): Pair<BonusesHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        // isError is checked first, so a state reporting both error and loading counts as error.
        // For example, isError and isLoading both true gives listLoading false and listError true.
        // listEmpty is left as it was in the error and loading branches.
        return when {
            action.state.isError -> previousState.copy(
                listLoading = false,
                listError = true
            )
            action.state.isLoading -> previousState.copy(
                listLoading = true,
                listError = false
            )
            action.state.isContent -> when {
                // Null content fails the == true test and falls to the non-empty branch, which
                // clears all three flags. An empty list sets listEmpty but leaves listError
                // unchanged.
                action.state.content?.listIsEmpty == true -> previousState.copy(
                    listEmpty = true,
                    listLoading = false
                )
                else -> previousState.copy(
                    listLoading = false,
                    listError = false,
                    listEmpty = false
                )
            }
            else -> previousState

        } to null
    }

    override fun processErrorButtonClicked(
        previousState: BonusesHistoryScreen.ViewState,
        action: ErrorButtonClicked
    ): Pair<BonusesHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        // The retry keeps the state as it is. lceState changes only when the model streams or a
        // new list arrive.
        return previousState to {
            bonusesPagingRelay.accept(Unit)
            null
        }
    }

    override fun processEmptyButtonClicked(
        previousState: BonusesHistoryScreen.ViewState,
        action: EmptyButtonClicked
    ): Pair<BonusesHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        // popTo only builds the navigation lambda. The pop to AuthorizedTabs happens when the
        // returned lambda is invoked.
        val popToTabs = router.popTo(SparRoute.AuthorizedTabs)
        return previousState to {
            popToTabs.invoke()
            null
        }
    }

    override fun processUpdateBonusesHistory(
        previousState: BonusesHistoryScreen.ViewState,
        action: UpdateBonusesHistory
    ): Pair<BonusesHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        // The received list replaces the whole list. lceState is forced to Content whatever
        // bonusesHistoryState last reported.
        return previousState.copy(
            bonusesHistoryList = action.purchaseHistory,
            lceState = LceStateGeneric.Content(Unit)
        ) to null
    }

    override fun processDeeplinkEvent(
        previousState: BonusesHistoryScreen.ViewState,
        action: DeeplinkEvent
    ): Pair<BonusesHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        // The action's own result is not read. The current deeplink is fetched again, and the
        // model is cleared only if it is a bonus history link on both reads. If the second read
        // finds another type, only a warning is logged. The state is always returned unchanged.
        if (deeplinksModel.deeplinks().morphToReal().deeplink is Deeplink.ProfileLink.HistoryLink.Bonus) {
            val deeplink = deeplinksModel.deeplinks().morphToReal().deeplink
            if (deeplink !is Deeplink.ProfileLink.HistoryLink.Bonus) {
                Timber.w(
                    "Deeplink has already changed (current = ${deeplink.javaClass} vs required " +
                        "${Deeplink.ProfileLink.HistoryLink.Bonus::class.java})"
                )
            } else {
                deeplinksModel.clear()
            }
        }
        return previousState to null

    }
}
