/*
 * Checks the Go search presenter's reducers by passing in a view state and an action and
 * inspecting the pair that comes back: a new state and a nullable effect. The effect does nothing
 * until the test invokes it. Collaborators are JDK proxies that log every call except toString,
 * hashCode and equals into the shared calls list. After an effect runs, that list shows which
 * model method was called and with which arguments.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModelImpl

/** Rules of the Go search (job 36): a query searches its first page, clearing it empties the screen, and "nothing found" ends the wait. */
class GoSearchRulesTest {

    /**
     * Shared by every proxy that recording builds. JUnit 4 creates a fresh test instance for each
     * test method, so each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    /**
     * The proxy answers toString, hashCode and equals itself, so printing or hashing it logs
     * nothing. Every other call is logged as name(args joined by comma and space), for example
     * search(milk, 1, 30), and then answered by answer. The answer sees only the method name and
     * returns null by default.
     */
    private inline fun <reified T> recording(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                else -> { calls += "${m.name}(${(args ?: emptyArray()).joinToString()})"; answer(m.name) }
            }
        } as T

    /** Not used by these rules; its interface cannot be proxied (two getServices), so an empty instance stands in. */
    private val unusedCatalogModel = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        .let { it.get(null) as sun.misc.Unsafe }.allocateInstance(SparGoCatalogModelImpl::class.java) as SparGoCatalogModelImpl

    /**
     * Arguments are positional in GoSearchPresenter's order. The proxies given "text" or "Go"
     * return that string from every method they receive, whatever its name.
     */
    private val presenter = GoSearchPresenter(
        GoSearchScreen.Params("milk"), recording(), recording(), recording { "text" }, recording(), unusedCatalogModel,
        recording(), recording(), recording { "text" }, recording(), recording(), recording { "Go" }
    )
    /**
     * Each test derives further states from this one with copy or the reducers and never changes
     * it.
     */
    private val initial = presenter.createInitialState()

    @Test
    fun `a query asks for its first page of 30, and clearing the query empties the screen and stops the search`() {
        // The reducer marks the page as not yet loaded, and the search itself waits in the
        // returned effect.
        val (searching, search) = presenter.processSearchInput(initial, ScreenAction.SearchInput("milk", true))
        assertFalse(searching.isPageLoaded)
        search!!()
        // Passing calls.toString() as the message prints the whole log if the expected call is
        // missing. The page 1 and size 30 come from the presenter, not from the action.
        assertTrue(calls.toString(), calls.contains("search(milk, 1, 30)"))

        // isEmpty is forced to false and isNothingFound to true beforehand, so the assertions
        // below show that the reducer resets both flags rather than carrying them over.
        val (cleared, cancel) = presenter.processSearchInputCleared(searching.copy(isEmpty = false, isNothingFound = true), ScreenAction.SearchInputCleared)
        assertTrue(cleared.isEmpty)
        assertFalse(cleared.isNothingFound)
        assertNull(cleared.searchResponseListUiState)
        cancel!!()
        // The cancel must be the most recent call. It logs with empty parentheses because it takes
        // no arguments.
        assertEquals("cancelSearch()", calls.last())
    }

    @Test
    fun `nothing found ends the wait and says so, and a new search clears that note`() {
        // Only the states are kept; the effects of these two reducers are not inspected.
        val loading = presenter.processSearchResultLoading(initial, ScreenAction.SearchResultLoading(true)).first
        val nothing = presenter.processSearchResultNothingFound(loading, ScreenAction.SearchResultNothingFound).first
        assertTrue(nothing.isNothingFound)
        assertFalse(nothing.isLoading)
        assertFalse(nothing.isEmpty)
        // Starting a new load from the nothing-found state must drop the note, so it does not
        // linger during the next wait.
        assertFalse(presenter.processSearchResultLoading(nothing, ScreenAction.SearchResultLoading(true)).first.isNothingFound)
    }
}
