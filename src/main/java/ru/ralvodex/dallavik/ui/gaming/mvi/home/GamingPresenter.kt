/*
 * Drives the games screen in an MVI style. Two combined streams pair the games loading state from
 * ModelGaming with the last deeplink, and each view intent is mapped to a ScreenAction. Every
 * action goes through actionsReducer, which calls back into the matching process method on this
 * class as its ActionReceiver. Each process method returns the next ViewState and an optional
 * deferred side effect that may yield a follow-up action. A game opens when gameStateUi holds
 * GameArgs from buildGameArgs, and processGamingActivityStarted clears it again.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.mapError
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel
import ru.ralvodex.dallavik.domain.entities.tickets.GameModelOrientation
import ru.ralvodex.dallavik.domain.gaming.ModelGaming
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.gaming.mvi.GameArgs
import ru.ralvodex.dallavik.ui.gaming.mvi.home.GamingScreen.GameStateUi
import ru.ralvodex.dallavik.ui.gaming.mvi.home.GamingScreen.ViewState
import ru.ralvodex.dallavik.ui.routing.SparRoute
import javax.inject.Inject

class GamingPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    internal val resourceReader: ResourceReader,
    private val ticketsModel: ModelGaming,
    private val router: Router<Route, RouteContext>,
    private val analyticsService: AnalyticsService,
    private val deeplinksModel: DeeplinksModel
) : BaseDispatchingMviPresenter<GamingScreen.View, ViewState, ScreenAction>(appSchedulers),
    ActionReceiver {

    /**
     * Built with this presenter as receiver, so reduceViewState reaches the process methods below
     * only through this reducer.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    /**
     * Both combined streams listen to the same games source and deeplink. The first emits
     * UpdateGamesState for every state, whether loading, content or error, and its subscription is
     * given the fetchGames call through withBootstrap. The second emits Games only for content
     * states. combineLatest waits until both of its sources have emitted once, so no games action
     * is produced before lastDeeplink yields a value.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            Observable.combineLatest(
                ticketsModel
                    .games
                    // turns the loading error into a message for the screen
                    .map { state -> state.mapError { error -> resourceReader.getErrorMessage(error) } },
                deeplinksModel.lastDeeplink().toObservable().map { it.deeplink },
                BiFunction { state, deeplink ->
                    UpdateGamesState(state, deeplink)
                }
            ).withBootstrap { ticketsModel.fetchGames() },
            Observable.combineLatest(
                ticketsModel
                    .games
                    .filter { it.isContent },
                deeplinksModel.lastDeeplink().toObservable().map { it.deeplink },
                BiFunction { state, deeplink ->
                    Games(state.asContent(), deeplink)
                }
            ),
            intent(GamingScreen.View::refreshIntent)
                .map { RefreshIntent },
            intent(GamingScreen.View::onBackPressed)
                .map { Back },
            intent(GamingScreen.View::onGameSelected)
                .map { GameSelected(it) },
            intent(GamingScreen.View::onGamingActivityStarted)
                .map { GamingActivityStarted },
            intent(GamingScreen.View::onReturnFromGamingActivity)
                .map { ReturnFromGamingActivity }
        )
    }

    override fun createInitialState(): ViewState {
        return ViewState()
    }

    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    /**
     * Clearing isError here lets the screen leave the error view at once. The fetch runs in the
     * deferred effect, and its result comes back through the games stream as new actions, so the
     * effect returns null.
     */
    override fun processRefreshIntent(
        previousState: ViewState,
        action: RefreshIntent
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return with(previousState) {
            copy(isError = false) to {
                ticketsModel.fetchGames()
                null
            }
        }
    }

    override fun processGotoTickets(
        previousState: ViewState,
        action: GotoTickets
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The analytics event is sent during the reduce step itself. The navigation to
        // AuthorizedTabs and the pending coupons deeplink run later, in the deferred effect.
        analyticsService.sendEvent(
            Event.EVENT_COUPONS_LIST_ACTIVE,
            mapOf("source" to "game")
        )
        return previousState to {
            router.popTo(SparRoute.AuthorizedTabs)()
            deeplinksModel.startPending("card/coupons")
            null
        }
    }

    override fun processBack(
        previousState: ViewState,
        action: Back
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // router.pop() returns a function. It is obtained here but only invoked when the side
        // effect runs.
        val pop = router.pop()
        return previousState to {
            pop()
            null
        }
    }

    override fun processGames(
        previousState: ViewState,
        action: Games
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val gameDeeplink = action.deeplink
        // Only a game deeplink is looked up by gameId in the loaded content. For any other
        // deeplink, gameStateUi is set to null.
        val gameState = if (gameDeeplink is Deeplink.CardLink.Games.Game) {
            val gameArgs = action.state.firstOrNull { it.id == gameDeeplink.gameId }?.let {
                buildGameArgs(it)
            }
            // The stored deeplink is cleared whether or not a matching game was found, so it is
            // consumed only once. If there is no match, or buildGameArgs returns null, gameStateUi
            // becomes null.
            deeplinksModel.clear()
            gameArgs?.let {
                GameStateUi(
                    it
                )
            }
        } else {
            null
        }
        return previousState.copy(
            gamesList = action.state,
            gameStateUi = gameState,
            isLoading = false
        ) to null
    }

    override fun processUpdateGamesState(
        previousState: ViewState,
        action: UpdateGamesState
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        val content = state.content
        // A loading state hides any open game and keeps the previous isError, which only a refresh
        // clears. A content state with a null list falls to the error branch.
        val newState = when {
            state.isLoading -> previousState.copy(
                gameStateUi = null,
                isLoading = true
            )
            state.isContent && content != null -> previousState.copy(
                gamesList = action.state.asContent(),
                gameStateUi = if (action.deeplink !is Deeplink.CardLink.Games.Game && content.size == 1) {
                    buildGameArgs(content.first())?.let {
                        GameStateUi(
                            it
                        )
                    }
                } else {
                    null
                },
                isLoading = false
            )
            else -> previousState.copy(
                gameStateUi = null,
                isLoading = false,
                isError = true
            )
        }
        return newState to null
    }

    override fun processGameSelected(
        previousState: ViewState,
        action: GameSelected
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The id is matched against the list already in the state. The analytics event below is
        // sent even when no game matches.
        val selectedGame = previousState.gamesList?.firstOrNull { it.id == action.id }
        analyticsService.sendEvent(
            Event.EVENT_GAMES_SCREEN_OPEN,
            mapOf("source" to action.id)
        )
        // EXTERNAL_LINK wraps the url in a SingleEvent for the view. WEBVIEW builds GameArgs,
        // which may be null. An unknown id leaves the state unchanged.
        val newState = when (selectedGame?.actionType) {
            GameModel.ActionType.EXTERNAL_LINK -> previousState.copy(
                externalLink = SingleEvent(selectedGame.url)
            )
            GameModel.ActionType.WEBVIEW -> previousState.copy(
                gameStateUi = buildGameArgs(selectedGame)?.let {
                    GameStateUi(
                        it
                    )
                }
            )
            null -> previousState
        }
        return newState to null
    }

    override fun processNoAction(
        previousState: ViewState,
        action: NoAction
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState to null

    /**
     * Clearing gameStateUi once the view reports the activity start means the launch request is no
     * longer kept in the state.
     */
    override fun processGamingActivityStarted(
        previousState: ViewState,
        action: GamingActivityStarted
    ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(gameStateUi = null) to null

    override fun processReturnFromGamingActivity(
        previousState: ViewState,
        action: ReturnFromGamingActivity
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // With zero or one game, returning from the game activity also pops this screen. For
        // example, a null gamesList counts as 0 and pops, while 2 games keep the screen.
        return if ((previousState.gamesList?.size ?: 0) < 2) {
            val pop = router.pop()
            previousState to {
                pop()
                null
            }
        } else {
            previousState to null
        }
    }

    companion object {
        /**
         * For LANDSCAPE orientation the game url is landscapeUrl, and otherwise it is url. Both
         * that url and closeUrl are required, or the result is null. For example, a landscape game
         * with landscapeUrl null gives null even if url is set. The last argument passed is 1 for
         * landscape and 0 otherwise.
         */
        fun buildGameArgs(gameUiModel: GameModel): GameArgs? {
            val isLandscape = gameUiModel.orientation == GameModelOrientation.LANDSCAPE
            val gameUrl = if (isLandscape) gameUiModel.landscapeUrl else gameUiModel.url
            val closeUrl = gameUiModel.closeUrl

            return if (gameUrl != null && closeUrl != null) {
                GameArgs(
                    gameUrl,
                    closeUrl,
                    gameUiModel.name,
                    if (gameUiModel.orientation == GameModelOrientation.LANDSCAPE) 1 else 0
                )
            } else {
                null
            }
        }
    }
}
