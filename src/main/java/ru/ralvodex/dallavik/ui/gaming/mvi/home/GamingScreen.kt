/*
 * Defines the contract of the gaming home screen. The View exposes user and lifecycle events as Rx
 * streams and receives one immutable ViewState. A Renderer draws each ViewState field through its
 * own method. Event ids are integer constants built by adding offsets to one shared base.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.gaming.mvi.GameArgs

interface GamingScreen {

    companion object {
        /**
         * Each event id adds an offset to this base; for example, EVENT_BACK_PRESSED is 5543 + 4 =
         * 5547.
         */
        const val PREFIX = 5543
        const val EVENT_REFRESH_INTENT = PREFIX + 1
        const val EVENT_BACK_PRESSED = PREFIX + 4
        const val EVENT_GAMING_ACTIVITY_STARTED = PREFIX + 6
        const val EVENT_RETURN_FROM_GAMING_ACTIVITY = PREFIX + 7
    }

    interface View : MviView<ViewState> {
        val refreshIntent: Observable<Unit>
        val onBackPressed: Observable<Unit>
        val onGamingActivityStarted: Observable<Unit>
        val onReturnFromGamingActivity: Observable<Unit>
        val onGameSelected: Observable<String>
    }

    /**
     * The defaults describe the first screen before any data arrives: loading, no error, no games
     * list, no selected game and a fresh link event.
     */
    data class ViewState(
        val gamesList: List<GameModel>? = null,
        val gameStateUi: GameStateUi? = null,
        val externalLink: SingleEvent<String> = SingleEvent(),
        val isLoading: Boolean = true,
        val isError: Boolean = false
    )

    data class GameStateUi(
        val gameArgs: GameArgs
    )

    interface Renderer {
        fun renderGamesList(gamesList: List<GameModel>?)

        fun renderState(gameStateUi: GameStateUi?)

        fun renderExternalLink(externalLink: SingleEvent<String>)

        fun renderLoading(isLoading: Boolean)

        fun renderError(isError: Boolean)
    }
}
