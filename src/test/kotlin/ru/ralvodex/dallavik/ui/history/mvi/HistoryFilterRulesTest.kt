/*
 * Checks that a history tab's filter reaches the server as query parameters. Filters are either
 * written through HistoryFilterPersistence in the root Toothpick scope or chosen on the filter
 * screen. The requests the local server recorded to /v1/user/history are then read back. Setup
 * signs in and answers every history request with an empty page, and each request carries a type
 * that names the tab and a filter.
 */
package ru.ralvodex.dallavik.ui.history.mvi

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.data.storage.persistence.HistoryFilterPersistence
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.ui.core.items.CheckBox
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.frames
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.json
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.start
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.tap
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.texts
import toothpick.Toothpick

/** Rules under jobs 14 and 15: the filter chosen for a history tab is what that tab asks the server for. */
@RunWith(RobolectricTestRunner::class)
class HistoryFilterRulesTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        signIn()
        // Empty items and a null next_cursor, so each tab loads one page and has nothing more to
        // page.
        LocalServer.answer("/v1/user/history") { json("""{"data":{"items":[],"next_cursor":null}}""") }
    }

    @Test
    fun `the purchases and bonuses tabs each send their own filter`() {
        // Filters are stored in the app's root scope before the activity starts, so each tab has
        // one when it first loads. subscribe() starts each returned write.
        val filters = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(HistoryFilterPersistence::class.java)
        filters.updateFilter(FilterType.PURCHASES, "month").subscribe()
        filters.updateFilter(FilterType.BONUSES, "partner-3").subscribe()

        val activity = start(member = true)
        activity.router!!.push(SparRoute.History(routedFromProfile = true))()
        settle(30)
        // Tab 1 is the bonuses tab, and selecting it makes that tab's request.
        activity.findViewById<TabLayout>(R.id.history_tabs_controller_tabs).getTabAt(1)!!.select()
        settle(20)
        frames()

        // associate keys the map by type, so a later request of the same type replaces an earlier
        // one. Requests for purchases with month and bonuses with partner-3 give exactly the
        // expected map.
        val sent = LocalServer.requestsTo("/v1/user/history").map { it.requestUrl!! }
            .associate { it.queryParameter("type") to it.queryParameter("filter") }
        assertEquals(mapOf("purchases" to "month", "bonuses" to "partner-3"), sent)
    }

    @Test
    fun `a period chosen in the filter screen is what the purchases list asks for`() {
        // The period's value array is what the purchases list is expected to send back as its
        // filter.
        LocalServer.answer("/user/history/filters", """{"data":{"filters":[{"key":"month","name":"This month",
            "value":[{"name":"period","value":"month"}]}]}}""")
        LocalServer.answer("/Partner/List", """{"value":[{"Id":"3","Name":"Bakery"}]}""")
        val activity = start(member = true)
        activity.router!!.push(SparRoute.History(routedFromProfile = true))()
        settle(30)
        // performIdentifierAction fires the filter menu item as a tap would.
        activity.findViewById<Toolbar>(R.id.history_tabs_controller_toolbar).menu.performIdentifierAction(R.id.history_filter, 0)
        settle(20)
        frames()
        // The server's period is listed (as its only check box) and checked.
        assertTrue(texts(activity).toString(), "This month" in texts(activity))
        // The predicate picks a clickable child of a CheckBox item. The only one is the period
        // from the answer above.
        assertTrue(tap(activity) { it.parent is CheckBox && it.hasOnClickListeners() })
        settle(5)
        activity.findViewById<View>(R.id.filter_controller_save_button).performClick()
        settle(30)
        frames()

        // Saving returns to the history route itself.
        assertEquals(SparRoute.History(routedFromProfile = true).path, activity.router!!.currentRouteName())
        // The last purchases request is taken because the list asks again after the filter
        // changes. Its filter parameter is the period's value array as JSON text.
        val filter = LocalServer.requestsTo("/v1/user/history").last { it.requestUrl!!.queryParameter("type") == "purchases" }
            .requestUrl!!.queryParameter("filter")
        assertEquals("""[{"name":"period","value":"month"}]""", filter)
    }
}
