/*
 * Drives OrdersHistoryPresenter's process functions directly. Each one returns a pair of the new
 * state and an optional action. The test invokes the action itself to see its effect. The model
 * and router fakes append to one ordered calls log. The transformer and schedulers fakes throw on
 * any use, and analytics returns Unit. The tests cover the first load, paging, retry, the cancel
 * dialog and opening an order.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.domain.shop.orderhistory.OrderHistoryModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.transformers.OrderToOrderUiTransformer

/** The orders history (job 33): first load, further pages, cancelling and opening an order. */
class OrdersHistoryRulesTest {

    /**
     * Routes every interface call to answer with the method name and its arguments, replacing null
     * arguments with an empty array. The default answer throws, so any unexpected call fails the
     * test.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> error("not expected: $name") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: emptyArray()) } as T

    /**
     * Holds model calls encoded as "name[args]" and route objects, in the order they happened.
     */
    private val calls = mutableListOf<Any>()
    /**
     * The router fake returns a lambda for any method, and the route is logged only when that
     * lambda runs. Navigation therefore shows up in calls only after the returned action is
     * invoked.
     */
    private val presenter = OrdersHistoryPresenter(
        fake<OrderHistoryModel> { name, a -> calls.add("$name${a.toList()}") },
        fake<ResourceReader> { _, a -> "string ${a[0]}" },
        fake<Router<SparRoute, RouteContext>> { _, a -> { calls.add(a[0]!!); Unit } },
        fake<AnalyticsService> { _, _ -> Unit }, fake<OrderToOrderUiTransformer>(), fake<AppSchedulers>()
    )

    /** A first page of 10 out of 25 orders, holding no rows (the rows' content is the transformer's business). */
    private fun page(number: Int, total: Int = 25) = OrdersHistoryScreen.OrdersListState(emptyList(), Pageable(number, 10, total))

    /**
     * Runs the first-load handler from a fresh initial state and keeps only the resulting state.
     */
    private fun initial(state: LceStateGeneric<OrdersHistoryScreen.OrdersListState, String>) =
        presenter.processOrdersListInitial(presenter.createInitialState(), OrdersListInitial(state)).first

    @Test
    fun `the first load shows the orders, the empty view, or the error with a fallback text`() {
        // Page 1 with no rows counts as content and as empty at the same time.
        val loaded = initial(LceStateGeneric(false, page(1), null))
        assertTrue(loaded.isContent)
        assertTrue(loaded.isEmpty)
        assertNull(loaded.errorState)

        // An error text in the result is passed through unchanged as the error message.
        assertEquals("offline", initial(LceStateGeneric(false, null, "offline")).errorState!!.errorMessage)
        // an answer without a list is an error too
        val nothing = initial(LceStateGeneric(false, null, null))
        // No list and no error is not content. The message falls back to the unknown_error
        // resource.
        assertFalse(nothing.isContent)
        assertEquals("string ${R.string.unknown_error}", nothing.errorState!!.errorMessage)
    }

    @Test
    fun `a further page is asked only while the list has more and no page is loading, and retry asks the next page`() {
        val first = initial(LceStateGeneric(false, page(1), null))
        // 25 orders at 10 per page makes 3 pages. Asking for page 2 after page 1 yields an action
        // that loads page 2.
        presenter.processLoadPage(first, LoadPage(2)).second!!.invoke()
        // Page 1 is already loaded, so asking for it again gives no action.
        assertNull(presenter.processLoadPage(first, LoadPage(1)).second)
        // While the next page is loading, further page requests are ignored.
        val loading = presenter.processNextPageLoadingState(first, NextPageLoadingState(LceStateGeneric(true, null, null))).first
        assertNull(presenter.processLoadPage(loading, LoadPage(2)).second)
        // Page 3 is the last of the 3 pages, so page 4 is never requested.
        val last = initial(LceStateGeneric(false, page(3), null))
        assertNull(presenter.processLoadPage(last, LoadPage(4)).second)

        // Retry after page 1 asks for page 2, which is why the log holds the same call twice.
        presenter.processLastPageRetryClicked(first, LastPageRetryClicked).second!!.invoke()
        assertEquals(listOf("loadPageByNumber[2]", "loadPageByNumber[2]"), calls)
    }

    @Test
    fun `cancelling asks first and then cancels that order, and a row opens its order`() {
        // Clicking cancel only opens the confirmation dialog. Nothing is sent to the model yet.
        val asked = presenter.processCancelOrderClicked(presenter.createInitialState(), CancelOrderClicked(12)).first
        assertTrue(asked.isCancelOrderDialogVisible)
        // The positive button closes the dialog and returns the cancel action for the order id it
        // carries.
        val (closed, cancel) = presenter.processCancelDialogPositiveButton(asked, CancelDialogPositiveButton(12))
        assertFalse(closed.isCancelOrderDialogVisible)
        cancel!!.invoke()
        // Opening row 12 with the flag true pushes PayOrderDetail with the same two values.
        presenter.processOrderClicked(closed, OrderClicked(12, true)).second!!.invoke()
        // The order of the log shows that the cancel ran before the navigation.
        assertEquals(listOf("cancelOrder[12]", SparRoute.PayOrderDetail(12, true)), calls)
    }
}
