/*
 * Drives GoOrderHistoryPresenter's reducer functions directly and checks both halves of what each
 * returns: a new view state and an optional side-effect step. Its collaborators are dynamic
 * proxies that log every unhandled call into one shared list. A test runs a returned step and then
 * compares that list. States come from createInitialState, and from loaded, which feeds a content
 * response of a given page and total through processOrdersUpdated.
 */
package go.order

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderResponse
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

/** Rules of the Go order history (job 40): its two tabs, their empty states and the paging. */
class GoOrderHistoryRulesTest {

    /**
     * JUnit 4 builds a new instance for each test, so this log starts empty every time and holds
     * only the calls made by steps run in that test.
     */
    private val calls = mutableListOf<String>()

    /** An interface stand-in that records its calls; getString answers the string's id. */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            val a = args ?: emptyArray()
            // Object methods are answered here so that printing or hashing a proxy adds no log
            // entries. getString yields the resource id as text, which is why the empty-state
            // assertions compare against the id rendered as a string.
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                "getString" -> "${a[0]}"
                "getTextById" -> "text"
                else -> { calls += "${m.name}(${a.joinToString()})"; null }
            }
        } as T

    private val presenter = GoOrderHistoryPresenter(recording(), recording(), recording(), recording(), GoOrderHistoryScreen.Params(true), recording())
    private val initial = presenter.createInitialState()

    /**
     * The page size is 30, so a total of 31 on page 1 leaves a second page to load while a total
     * of 30 does not. Only the state is kept and the step is dropped.
     */
    private fun loaded(state: GoOrderHistoryScreen.ViewState, page: Int, total: Int) = presenter.processOrdersUpdated(state,
        ScreenAction.OrdersUpdated(LceStateGeneric.Content(GoOrderResponse(Pageable(page, 30, total), emptyList())))).first

    @Test
    fun `switching the tab loads that tab from its first page, the shown tab changes nothing`() {
        assertEquals(initial to null, presenter.processTabSelected(initial, ScreenAction.TabSelected(true)))
        val (completed, reload) = presenter.processTabSelected(loaded(initial, 1, 0), ScreenAction.TabSelected(false))
        assertEquals(false, completed.isActive)
        assertNull(completed.content)
        assertTrue(completed.isLoading)
        // The false passed to refreshState is the flag of the newly chosen completed tab.
        reload!!()
        assertEquals(listOf("refreshState(false)"), calls)
    }

    @Test
    fun `an empty tab says so, with a way to the catalogue only for the active orders`() {
        val active = loaded(initial, 1, 0).emptyState!!
        assertEquals("${R.string.go_orders_empty_active_title}", active.title)
        assertEquals("${R.string.go_orders_empty_button}", active.buttonTitle)
        val completed = loaded(initial.copy(isActive = false), 1, 0).emptyState!!
        assertEquals("${R.string.go_orders_empty_completed_title}", completed.title)
        assertNull(completed.buttonTitle)
    }

    @Test
    fun `a next page is asked for only while more orders exist`() {
        val firstOfTwo = loaded(initial, 1, 31)
        presenter.processLoadPage(firstOfTwo, ScreenAction.LoadPage(2)).second!!()
        assertEquals(listOf("loadPageByNumber(2, true)"), calls)
        assertNull(presenter.processLoadPage(firstOfTwo, ScreenAction.LoadPage(1)).second)
        assertNull(presenter.processLoadPage(loaded(initial, 1, 30), ScreenAction.LoadPage(2)).second)
    }
}
