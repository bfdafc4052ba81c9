/*
 * Runs the whole app under Robolectric, from the main activity through the Scan & Go service tile
 * or the card home's price checker button to the shop list and then a shop's scanner. After each
 * tap it calls settle and reads the route name on the activity's router. Setup answers the shops
 * endpoint with one shop whose id is 12, so both tests find the same row and expect the scanner
 * route for shopId "12". The helpers texts and findText walk the view tree to read the list and
 * find a row's own choose button.
 */
package com.selsalix.ui_scan_and_go

import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.assertApart
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selsalix.ui_price_checker.R as PriceCheckerR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R as AppR
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.testing.openServiceTile
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.ListButtonModelView
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Jobs 41 and 42: Scan & Go and the price checker, from the service tile to the scanner in a shop. */
@RunWith(RobolectricTestRunner::class)
class ScanAndGoJobsTest {

    /**
     * Runs before each test, so every test starts with the local server running, the host prepared
     * and a member signed in. The shops answer is registered before any activity is built, so the
     * shop list loads only this one shop. Its numeric id 12 is the "12" expected in both scanner
     * routes.
     */
    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        signIn()
        LocalServer.answer("/api/shops", """[{"id":12,"name":"Central store","address":"1 Main st","lat":41.3,"lon":69.2}]""")
    }


    /**
     * Collects the text of each visible TextView, depth first in child order. Only the TextView's
     * own visibility is checked, not its parents', so a visible label inside a hidden group still
     * counts. A null view, or a leaf that is not a TextView, adds nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        null -> emptyList()
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView whose whole text equals text exactly, depth first. Unlike texts
     * it ignores visibility. It returns null when no view matches, and the callers' !! then fails
     * the test.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun `job 41 - a first Scan & Go shows the onboarding, then the shops, and a shop opens its scanner`() {
        // setup() takes the activity through its first lifecycle steps, and settle(40) then lets
        // the first start's work run before the router is read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        // The router is non-null only once the activity has set it up, and the !! turns a missing
        // router into a test failure.
        val router = activity.router!!
        // The member closes the wallet agreement of a first start and taps the Scan & Go service.
        activity.findViewById<View>(AppR.id.btnBack).performClick()
        settle(20)
        // The tile is found by its icon drawable. A first Scan & Go start must land on the
        // onboarding route, whose name is checked as the literal string "sag/onboarding".
        openServiceTile(activity, AppR.drawable.ic_scan_go)
        assertEquals("sag/onboarding", router.currentRouteName())

        // The skip button's id comes from this module's R.ViewIds and not from the app or price
        // checker resources. Skipping leads straight to the shop selection route.
        router.topController!!.view!!.findViewById<View>(R.ViewIds.onboarding_controller_skip_button).performClick()
        settle()
        assertEquals(SparRoute.ScanAndGoShopSelect.path, router.currentRouteName())
        val shops = router.topController!!.view!!
        assertTrue(texts(shops).contains("1 Main st"))
        // The button is looked up inside the parent of the address text, so the test gets that
        // row's own choose button and not the first btn_select in the list.
        val select = (findText(shops, "1 Main st")!!.parent as View).findViewById<View>(PriceCheckerR.id.btn_select)
        // Checks that the address and its choose button lie apart. takesTouch then checks that the
        // button takes a touch.
        assertApart(findText(shops, "1 Main st")!!, select)
        // The button's id comes from the price checker's R, but its label is this module's
        // payment_method_choose string, read through the activity so the current locale applies.
        assertEquals(activity.getString(R.string.payment_method_choose), (select as TextView).text.toString())
        assertTrue(takesTouch(select))

        // The row's choose button.
        (findText(shops, "1 Main st")!!.parent as View).findViewById<View>(PriceCheckerR.id.btn_select).performClick()
        settle()
        // The server's numeric id 12 reaches the scanner route as the string "12".
        assertEquals(SparRoute.ScanAndGoScanner(shopId = "12").path, router.currentRouteName())
    }

    @Test
    fun `job 42 - the price checker lists the shops that check prices and opens the scanner without onboarding`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        val router = activity.router!!
        // The member closes the wallet agreement of a first start and taps the card home's price checker.
        activity.findViewById<View>(AppR.id.btnBack).performClick()
        settle(20)
        // single() fails unless the card list binds exactly one ListButtonModelView, so the test
        // also pins that the card home shows one such button.
        boundItems(activity.findViewById(AppR.id.card_list)).single { it is ListButtonModelView }.performClick()
        settle()
        // This entry skips the onboarding and opens the shop list directly.
        assertEquals(SparRoute.ScanAndGoShopSelect.path, router.currentRouteName())
        // Only the latest request to the shops endpoint is checked. Its priceChecker query
        // parameter must be the string "true", which separates this list from the Scan & Go one.
        assertEquals("true", LocalServer.requestsTo("/api/shops").last().requestUrl!!.queryParameter("priceChecker"))

        val shops = router.topController!!.view!!
        (findText(shops, "1 Main st")!!.parent as View).findViewById<View>(PriceCheckerR.id.btn_select).performClick()
        settle()
        assertEquals(SparRoute.ScanAndGoScanner(shopId = "12").path, router.currentRouteName())
        val scanner = router.topController!!.view!!
        // The scanner's close button and the barcode scanner view must lie apart, and the close
        // button must take a touch, so it is not covered by the camera view.
        assertApart(scanner.findViewById(PriceCheckerR.id.close_btn), scanner.findViewById(PriceCheckerR.id.barcode_scanner_view))
        assertTrue(takesTouch(scanner.findViewById(PriceCheckerR.id.close_btn)))
    }
}
