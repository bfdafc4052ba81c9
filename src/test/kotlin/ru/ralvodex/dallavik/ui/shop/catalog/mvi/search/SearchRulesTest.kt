/*
 * Checks the online search presenter's paging reducers with the same logging proxies as the Go
 * search tests: each collaborator call lands in calls as name(args). One query is walked from
 * input, through a nothing-found answer, to a next-page request. The test then invokes the
 * returned effect to see which search call it makes.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState

/** Paging of the online shop's search: each page asked for is reported loaded when its answer arrives, so scrolling can ask for the next one. */
class SearchRulesTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> recording(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                else -> { calls += "${m.name}(${(args ?: emptyArray()).joinToString()})"; answer(m.name) }
            }
        } as T

    /**
     * Arguments are positional; the fifth and sixth proxies return "text" from every method.
     */
    private val presenter = SearchPresenter(
        SearchScreen.Params("milk"), recording(), recording(), recording(), recording { "text" }, recording { "text" },
        recording(), recording(), recording(), recording(), recording()
    )

    @Test
    fun `a search and a next page are loading until their answer arrives`() {
        val searching = presenter.processSearchInput(presenter.createInitialState(), ScreenAction.SearchInput("milk", false)).first
        assertFalse(searching.isPageLoaded)
        // A nothing-found answer also counts as the page having arrived, so isPageLoaded turns
        // true even with no results.
        val answered = presenter.processSearchResultNothingFound(searching, ScreenAction.SearchResultNothingFound).first
        assertTrue(answered.isPageLoaded)

        // The state is copied to show a loaded first page and a non-empty list, so the next-page
        // request has a page to follow.
        val paged = answered.copy(isEmpty = false, pageState = PagedListState(Pageable(1, 30, 60), PageStatus.LOADED))
        val (nextPage, load) = presenter.processSearchNextPage(paged, ScreenAction.SearchNextPage("milk", 2))
        // Asking for the next page marks the page as loading again but keeps the list non-empty.
        assertFalse(nextPage.isPageLoaded)
        assertFalse(nextPage.isEmpty)
        load!!()
        // Page 2 comes from the action; the size 30 matches the first page's request.
        assertTrue(calls.toString(), calls.contains("search(milk, 2, 30)"))
    }
}
