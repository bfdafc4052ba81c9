/*
 * Checks the gaming presenter: buildGameArgs, which picks the URL by orientation, and the reducers
 * that start a game from a list answer, a link or a selection. Its one fake logs every call and
 * answers null, so tests read the state each reducer returns and the logged calls. game() builds
 * models that differ only by id, orientation, landscape URL, close URL and action kind.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel
import ru.ralvodex.dallavik.domain.entities.tickets.GameModelOrientation
import ru.ralvodex.dallavik.domain.gaming.ModelGaming
import ru.ralvodex.dallavik.ui.gaming.mvi.GameArgs

/** Rules of the promo games (job 12): which game starts, in which orientation, and from which link. */
class GamingRulesTest {

    private val calls = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            if (m.declaringClass == Any::class.java) return@newProxyInstance if (m.name == "hashCode") 0 else m.name == "equals"
            // Every call not declared on Object is logged with its arguments, then answered with
            // null.
            calls += "${m.name}(${(args ?: emptyArray()).joinToString()})"
            null
        } as T

    private val presenter = GamingPresenter(fake<AppSchedulers>(), fake<ResourceReader>(), fake<ModelGaming>(),
        fake<Router<*, *>>() as Router<Route, RouteContext>, fake(), fake<DeeplinksModel>())

    private fun game(id: String, orientation: GameModelOrientation = GameModelOrientation.PORTRAIT,
                     landscapeUrl: String? = null, closeUrl: String? = "https://g/close",
                     actionType: GameModel.ActionType = GameModel.ActionType.WEBVIEW) =
        GameModel(id, true, "https://g/$id", landscapeUrl, closeUrl, "Game $id", null, orientation, actionType)

    @Test
    fun `a game starts with the url of its orientation and needs a close url`() {
        // Portrait uses the main URL with orientation code 0.
        assertEquals(GameArgs("https://g/a", "https://g/close", "Game a", 0), GamingPresenter.buildGameArgs(game("a")))
        // Landscape uses the landscape URL with code 1.
        assertEquals(GameArgs("https://g/land", "https://g/close", "Game b", 1), GamingPresenter.buildGameArgs(
            game("b", GameModelOrientation.LANDSCAPE, landscapeUrl = "https://g/land")))
        // A landscape game without its own URL gets no arguments; it does not fall back to the
        // main URL.
        assertNull(GamingPresenter.buildGameArgs(game("c", GameModelOrientation.LANDSCAPE)))
        // Without a close URL, no game can start.
        assertNull(GamingPresenter.buildGameArgs(game("d", closeUrl = null)))
    }

    @Test
    fun `a single game starts by itself, a game link starts its own game once`() {
        val state = presenter.createInitialState()
        val single = presenter.processUpdateGamesState(state,
            UpdateGamesState(LceStateGeneric.Content(listOf(game("a"))), Deeplink.NoLink)).first
        // A single game in the answer starts at once.
        assertEquals("https://g/a", single.gameStateUi!!.gameArgs.gameUrl)
        val two = presenter.processUpdateGamesState(state,
            UpdateGamesState(LceStateGeneric.Content(listOf(game("a"), game("b"))), Deeplink.NoLink)).first
        // With two games, nothing starts.
        assertNull(two.gameStateUi)

        calls.clear()
        // The link names b out of two games, and b starts.
        val linked = presenter.processGames(state, Games(listOf(game("a"), game("b")), Deeplink.CardLink.Games.Game("b"))).first
        assertEquals("https://g/b", linked.gameStateUi!!.gameArgs.gameUrl)
        // Reducing the link logs a single clear() call and nothing else.
        assertEquals(listOf("clear()"), calls)
    }

    @Test
    fun `a chosen game opens in the game screen or as an outside link by its kind`() {
        // Game a opens in the web view, and game x by external link.
        val state = presenter.createInitialState().copy(gamesList = listOf(game("a"),
            game("x", actionType = GameModel.ActionType.EXTERNAL_LINK)))
        assertEquals("https://g/a", presenter.processGameSelected(state, GameSelected("a")).first.gameStateUi!!.gameArgs.gameUrl)
        val outside = presenter.processGameSelected(state, GameSelected("x")).first
        assertNull(outside.gameStateUi)
        // The URL goes into the external-link value instead of a game state.
        assertEquals("https://g/x", outside.externalLink.getValue())
    }
}
