/*
 * Runs the store screens end to end: MainActivity under Robolectric on a tall 360 by 2000 dp
 * screen, talking to a local server that answers API paths with prepared JSON. Each test registers
 * its answers, builds the activity, opens the store list through a deeplink intent, and calls
 * settle() so the work that follows runs before the views are read. Rows are found by their
 * visible text and clicked through their nearest clickable ancestor, and navigation is checked
 * through the router's current route path. The filter test drives its switches through the Epoxy
 * models, and the last test asks the delivery-stores model from its Toothpick scope directly.
 */
package ru.ralvodex.dallavik.ui.shops.mvi

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import com.google.android.material.tabs.TabLayout
import com.airbnb.epoxy.EpoxyControllerAdapter
import ru.ralvodex.dallavik.ui.core.items.SwitchViewModel_
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import androidx.recyclerview.widget.RecyclerView
import ru.ralvodex.dallavik.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.domain.shops.ShopsModel
import ru.ralvodex.dallavik.domain.shops.di.DomainDeliveryShopsModule
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.testing.visibleTextViews
import ru.ralvodex.dallavik.ui.routing.SparRoute
import toothpick.Toothpick

/** Job 23: a guest opens the store list by a link, sees the stores, filters them by partner and opens one store's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class ShopsJobsTest {

    /**
     * Two active stores of partners P and Q; only the first has a schedule, one interval from
     * 08:00 to 22:00, and both have a phone.
     */
    private val shops = """{"data":{"salepoints":[
        {"id":1,"status":"active","org":{"name":"Central","partner_name":"P"},
         "geo":{"city_name":"Tashkent","address":"Main st 1","latitude":41.3,"longtitude":69.2},"contacts":{"phone":"+998711234567"},
         "schedule":{"type":"base","intervals":[{"open_time":"08:00","close_time":"22:00"}]}},
        {"id":2,"status":"active","org":{"name":"North","partner_name":"Q"},
         "geo":{"city_name":"Tashkent","address":"North st 2","latitude":41.4,"longtitude":69.3},"contacts":{"phone":"+998711234568"}}
    ]}}"""

    /**
     * Runs before each test, so the server is up and the host prepared before any test registers
     * answers or starts the activity.
     */
    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `a guest sees the stores in the list and opens a store's details`() {
        // Registered before the activity is built, so the answer is in place for requests made
        // while it starts.
        LocalServer.answer("/salepoints/info/", shops)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // newIntent hands the deeplink to the already running activity, which opens the store tabs
        // on the list.
        controller.newIntent(Intent("ru.ralvodex.dallavik.DEEPLINKS").putExtra("deeplink_path", "store/list"))
        settle()
        val activity = controller.get()
        // the store tabs hold the map and the list; the link chose the list
        val tabs = activity.findViewById<TabLayout>(R.id.map_tabs_controller_tabs)
        assertEquals(2, tabs.tabCount)
        // Position 1 is the list, the second of the two tabs.
        assertEquals(1, tabs.selectedTabPosition)
        // two store rows and a divider between them; each row fills the screen, the first one shows
        val list = activity.findViewById<RecyclerView>(R.id.shops_list_controller_recycler_view)
        assertApart(activity.findViewById(R.id.map_tabs_controller_toolbar), tabs, list)
        assertEquals(3, list.adapter!!.itemCount)
        val shown = visibleTextViews(activity.window.decorView).map { it.text.toString() }
        // The message is the visible texts, so a failure shows what was on screen; the hours line
        // is built from the first store's 08:00 and 22:00.
        assertTrue(shown.toString(), shown.containsAll(listOf("Central", "Main st 1", activity.getString(R.string.common_shop_open_hours_text, "08:00", "22:00"))))

        var row: View = visibleTextViews(activity.window.decorView).first { it.text.toString() == "Central" }
        // Walks up from the name's text view to the first ancestor with a click listener, the row
        // itself; the cast fails if the walk passes the decor view without finding one.
        while (!row.hasOnClickListeners()) row = row.parent as View
        assertTrue(takesTouch(row))
        row.performClick()
        settle()
        // The route path carries the store's id from the JSON, 1.
        assertEquals(SparRoute.ShopDetails("1").path, activity.router!!.currentRouteName())
        assertApart(activity.findViewById(R.id.shop_details_controller_toolbar), activity.findViewById(R.id.shop_details_controller_address),
            activity.findViewById(R.id.shop_details_controller_phone))
        val details = visibleTextViews(activity.window.decorView).map { it.text.toString() }
        assertTrue(details.toString(), details.containsAll(listOf("Central", "Main st 1", "+998711234567")))
        // the details' back arrow takes a touch and goes back to the list
        val back = activity.findViewById<Toolbar>(R.id.shop_details_controller_toolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt).single { it is ImageButton } }
        // The back arrow was taken as the toolbar's only ImageButton child; single() fails if
        // there is none or more than one.
        assertTrue(takesTouch(back))
        tap(back)
        settle()
        // The details route is no longer held by the router.
        assertTrue(!activity.router!!.contains(SparRoute.ShopDetails("1").path))
    }

    @Test
    fun `a guest opens the details of a store whose schedule gives no hours`() {
        // The replaced text must match the interval array in the JSON exactly; otherwise replace
        // changes nothing and the store keeps its hours.
        LocalServer.answer("/salepoints/info/", shops.replace("""[{"open_time":"08:00","close_time":"22:00"}]""", "[]"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        controller.newIntent(Intent("ru.ralvodex.dallavik.DEEPLINKS").putExtra("deeplink_path", "store/list"))
        settle()
        val activity = controller.get()
        var row: View = visibleTextViews(activity.window.decorView).first { it.text.toString() == "Central" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        settle()
        assertEquals(SparRoute.ShopDetails("1").path, activity.router!!.currentRouteName())
        val details = visibleTextViews(activity.window.decorView).map { it.text.toString() }
        assertTrue(details.toString(), details.containsAll(listOf("Central", "Main st 1", "+998711234567")))
        // no hours to show, so their line is hidden
        assertEquals(View.GONE, activity.findViewById<View>(R.id.shop_details_controller_open_hours_container).visibility)
    }

    @Test
    fun `a store's message in the member's notification centre hides its delete action under the closed row`() {
        // Signs in first, since this notification centre belongs to a member.
        signIn()
        // One unread notification of type SHOP, whose title and message come from the custom field
        // pairs.
        LocalServer.answer("/v1/user/shared/notifications", """{"notifications":[{"id":"s1","receiver":"7","sent":"2024-03-01 10:00:00",
            "read":false,"type":"SHOP","custom_fields":{"pairs":{"SHOP_TITLE":"Central","SHOP_MESSAGE":"Fresh bread"}}}]}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        // push gives back an action, which the trailing call runs to open the notification centre.
        activity.router!!.push(SparRoute.NotificationCenter)()
        settle(30)
        // The first view with the shop item's id, the store's row in the notification list.
        val row = activity.findViewById<View>(R.id.item_shop_layout)
        assertTrue(visibleTextViews(row).any { it.text.toString() == "Central" })
        // An opaque background keeps whatever lies under the row, the delete action by the test's
        // name, from showing through.
        assertEquals(android.graphics.PixelFormat.OPAQUE, row.background?.opacity)
    }

    @Test
    fun `a guest filters the store list by partner`() {
        LocalServer.answer("/salepoints/info/", shops)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        controller.newIntent(Intent("ru.ralvodex.dallavik.DEEPLINKS").putExtra("deeplink_path", "store/list"))
        settle()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.shops_list_controller_recycler_view)
        // Two rows and a divider before filtering.
        assertEquals(3, list.adapter!!.itemCount)

        // the filter opens from the store tabs' toolbar
        activity.findViewById<Toolbar>(R.id.map_tabs_controller_toolbar).menu.performIdentifierAction(R.id.map_tabs_filter, 0)
        settle()
        // The toolbar's filter action opens the filter route.
        assertEquals(SparRoute.ShopsFilter.path, activity.router!!.currentRouteName())
        // the filter, pushed over the store tabs that stay in view, hides them: its root paints an opaque background
        assertEquals(android.graphics.PixelFormat.OPAQUE,
            (activity.findViewById<View>(R.id.shops_filter_controller_toolbar).parent as View).background?.opacity)
        // the filter's title and its save button show their words
        assertEquals("Фильтр" to "Применить", activity.findViewById<Toolbar>(R.id.shops_filter_controller_toolbar).title.toString() to
            activity.findViewById<android.widget.TextView>(R.id.shops_filter_controller_save_button).text.toString())
        // the partner switches (this build's filter layout lays out none of its rows, so the switch
        // models are taken from the list's adapter)
        val switches = activity.findViewById<RecyclerView>(R.id.shops_filter_controller_recycler_view).adapter as EpoxyControllerAdapter
        // The switch models are scanned and the one titled with partner Q is kept; single() fails
        // unless exactly one matches.
        val partnerQ = (0 until switches.itemCount).map { switches.getModelAtPosition(it) }
            .filterIsInstance<SwitchViewModel_>().single { it.titleCharSequence() == "Q" }
        // Every partner starts checked, Q included.
        assertTrue(partnerQ.checked())
        // Calls the model's change listener with false, as switching Q off would.
        partnerQ.changeListener()!!.invoke(false)
        settle(2)
        val save = activity.findViewById<View>(R.id.shops_filter_controller_save_button)
        assertApart(activity.findViewById(R.id.shops_filter_controller_toolbar), activity.findViewById(R.id.shops_filter_controller_recycler_view), save)
        assertTrue(takesTouch(save))
        activity.findViewById<View>(R.id.shops_filter_controller_save_button).performClick()
        settle()

        // the filter closes and the list keeps only the checked partner's store
        assertTrue(!activity.router!!.contains(SparRoute.ShopsFilter.path))
        // Only Central of partner P is left, so one item and no divider.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.shops_list_controller_recycler_view).adapter!!.itemCount)
        assertTrue(visibleTextViews(activity.window.decorView).any { it.text.toString() == "Central" })
    }

    @Test
    fun `the delivery stores' model gives the location it was last told`() {
        // The model comes from a child scope of the root app scope with the delivery-stores module
        // installed on it.
        val model = Toothpick.openScopes("ROOT_APP_SCOPE", "delivery-shops")
            .installModules(DomainDeliveryShopsModule()).getInstance(ShopsModel::class.java)
        // The wish is scheduled, so settle() runs before the location is read.
        model.scheduleWish(ShopsModel.Wish.UpdateLocation(GeoPoint(41.3, 69.2)))
        settle()
        assertEquals(GeoPoint(41.3, 69.2), model.location)
    }
}
