/*
 * Drives the promotions screens end to end under Robolectric. Each test starts LocalServer,
 * prepares the host, scripts JSON answers by path, and starts MainActivity as a member or a guest.
 * It then acts through taps, pulls and intents, and checks the router's current route, the texts
 * and cards on screen, and the requests the server received. host() sets default answers that
 * single tests answer again before starting. openSales() switches the bottom tab, then settles and
 * draws frames so lists are laid out before they are read.
 */
package ru.ralvodex.dallavik.ui.sale.mvi

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yandex.div.core.view2.Div2View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.testing.pull
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.frameOf
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.readsOn
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.cards
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.divCard
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.frames
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.launch
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.start
import ru.ralvodex.dallavik.ui.sale.mvi.items.PromotionCollectionModelView
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.CatalogModelView
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredController
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListController
import ru.ralvodex.dallavik.ui.authorized.mvi.R as TabsR
import ru.ralvodex.dallavik.ui.sale.mvi.R as SaleR

/** Jobs 18-20: promotions (member and guest), the weekly catalogue, favourite and personal offers. */
@RunWith(RobolectricTestRunner::class)
class PromotionJobsTest {

    /**
     * Builds one promotion's JSON. Its data is a div card whose log id is "promo-<id>", which
     * cards() and the tap predicates match; favourite goes into is_favorite.
     */
    private fun item(id: Int, favourite: Boolean = false) =
        """{"id":$id,"data":${divCard("promo-$id", "Offer $id")},"version":1,"favorite_version":1,"is_favorite":$favourite}"""

    /**
     * Runs before each test. Tests that answer a path again, such as /promotion/items or
     * /promotion/collections, expect their own answer to be served.
     */
    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        // Two promotions, 42 and 43, neither a favourite. Together with one category and no
        // collections, they let the sales list load.
        LocalServer.answer("/promotion/items", """{"data":{"items":[${item(42)},${item(43)}]}}""")
        LocalServer.answer("/promotion/categories", """{"data":{"categories":[{"id":1,"name":"Dairy"}]}}""")
        LocalServer.answer("/promotion/collections", """{"data":{"collections":[]}}""")
        LocalServer.answer("/promotion/item", """{"data":{"item":${item(42)}}}""")
    }

    /**
     * Setting selectedItemId goes through the navigation view's own listener, as a tap would.
     * settle(30) and frames() then let the tab's screen load and lay out.
     */
    private fun openSales(activity: MainActivity, tabs: Int, item: Int) {
        activity.findViewById<BottomNavigationView>(tabs).selectedItemId = item
        settle(30)
        frames()
    }

    @Test
    fun `a member opens the promotion tapped in the sales tab`() {
        // Signs in after host() and before the activity starts.
        signIn()
        val activity = start(member = true)
        openSales(activity, TabsR.id.authorized_main_bottom_navigation, TabsR.id.authorized_tabs_2)
        assertEquals(listOf("promo-42", "promo-43"), cards(activity))

        // The predicate clicks the card's parent and returns the click's result, so tap() succeeds
        // only if that parent has a click listener.
        assertTrue(ScreenReading.tap(activity) { (it as? Div2View)?.divData?.logId == "promo-42" && (it.parent as View).performClick() })
        settle(30)

        // The expected route is promotion 42's details with Filter.ALL.
        assertEquals(SparRoute.SaleDetails(saleId = 42, filter = ru.ralvodex.dallavik.domain.entities.sale.Filter.ALL).path,
            activity.router!!.currentRouteName())
    }

    @Test
    fun `a promotion's page shows the promotion, and its star stays as the member tapped it`() {
        // The mark succeeds, and the list re-read carries 43 (its last promotion) as last marked, as the stand-in keeps it.
        LocalServer.answer("/promotion/favorite/status") {
            // Echoes the request's status query parameter back and reports favorite_version 2.
            ScreenReading.json("""{"data":{"status":"${it.requestUrl!!.queryParameter("status")}","favorite_version":2}}""")
        }
        LocalServer.answer("/promotion/items") {
            // Promotion 43 comes back marked only when the last status request asked to add;
            // before any request, or after a remove, it is unmarked.
            val marked = LocalServer.requestsTo("/promotion/favorite/status").lastOrNull()?.requestUrl?.queryParameter("status") == "add"
            ScreenReading.json("""{"data":{"items":[${item(42)},${item(43, marked)}]}}""")
        }
        signIn()
        // launch() keeps the controller, so the test can destroy the activity at the end.
        val controller = launch(member = true)
        val activity = controller.get()
        openSales(activity, TabsR.id.authorized_main_bottom_navigation, TabsR.id.authorized_tabs_2)
        // The second promotion, so that the pager redrawn after the tap turns to its page again.
        assertTrue(ScreenReading.tap(activity) { (it as? Div2View)?.divData?.logId == "promo-43" && (it.parent as View).performClick() })
        settle(30)
        frames()

        // A promotion that loaded shows no "promotion unavailable" message.
        val badSale = listOf(R.string.MA_promo_base_error_promo_title, R.string.MA_promo_base_error_promo_description).map(activity::getString)
        assertTrue(ScreenReading.texts(activity).toString(), ScreenReading.texts(activity).none { it in badSale })

        val star = activity.findViewById<View>(SaleR.id.favorite)
        // The star and the detail pager must not overlap.
        assertApart(star, activity.findViewById(SaleR.id.detail_pager))
        // the promotion can be shared from its page
        assertTrue(takesTouch(activity.findViewById(SaleR.id.share)))
        assertTrue(takesTouch(star))
        assertFalse(star.isSelected)
        star.performClick()
        settle(30)
        frames()
        // single(): the first tap sent exactly one status request, for promotion 43 with "add".
        val sent = LocalServer.requestsTo("/promotion/favorite/status").single().requestUrl!!
        assertEquals(listOf("43", "add"), listOf("promotion_id", "status").map { sent.queryParameter(it) })
        assertTrue(star.isSelected)
        // A second tap takes the mark off again.
        star.performClick()
        settle(30)
        frames()
        // The second tap's request is the last one, and it asks to "remove".
        assertEquals("remove", LocalServer.requestsTo("/promotion/favorite/status").last().requestUrl!!.queryParameter("status"))
        assertFalse(star.isSelected)
        // The app closes: left open, this activity's screens outlive the test and trip up the next test's tabs.
        controller.pause().stop().destroy()
        settle(5)
    }

    @Test
    fun `a promotion set opens its own details, and a personal-offers link opens the personal offers`() {
        // One collection with id 7 and no image, answered in place of host()'s empty list.
        LocalServer.answer("/promotion/collections", """{"data":{"collections":[{"id":7,"image_url":null}]}}""")
        signIn()
        val controller = launch(member = true)
        val activity = controller.get()
        openSales(activity, TabsR.id.authorized_main_bottom_navigation, TabsR.id.authorized_tabs_2)

        var setTakesTouch = false
        // The predicate always returns false, so nothing is tapped; tap() only visits the shown
        // views while the flag records whether any collection view takes touch.
        ScreenReading.tap(activity) { if (it is PromotionCollectionModelView) setTakesTouch = setTakesTouch || takesTouch(it); false }
        assertTrue(setTakesTouch)
        // A set with no picture yet is a card with a size, its placeholder.
        val set = ScreenReading.shown(activity).first { it is PromotionCollectionModelView }
        assertApart(set.findViewById(SaleR.id.saleSetBackground))
        // Width must exceed 100 dp, where the density converts dp to pixels.
        assertTrue(set.width > set.resources.displayMetrics.density * 100)
        assertTrue(ScreenReading.tap(activity) { it is PromotionCollectionModelView && it.performClick() })
        settle(10)
        // The expected route is set 7's details.
        assertEquals(SparRoute.SetDetails(7).path, activity.router!!.currentRouteName())

        // popToRoot() returns a command, and the second () runs it at once.
        activity.router!!.popToRoot()()
        // The link comes from another tab, as a notification's would.
        activity.findViewById<BottomNavigationView>(TabsR.id.authorized_main_bottom_navigation).selectedItemId =
            TabsR.id.authorized_tabs_5
        settle(5)
        // The tab's change ends (its fade runs on frames) before the link comes.
        frames()
        // Delivers the deep link to the running activity as a new intent, with the path
        // "promo/personal".
        controller.newIntent(Intent("ru.ralvodex.dallavik.DEEPLINKS").putExtra("deeplink_path", "promo/personal"))
        settle(30)
        assertEquals(SparRoute.SalePreffered.path, activity.router!!.currentRouteName())

        // Pulled down, the screen loads the member's personal offers (data/promotions.json), as sales and as banners.
        val personal = activity.router!!.topController as PreferredController
        val swipe = personal.view!!.findViewById<SwipeRefreshLayout>(R.id.salesPreferredRecyclerSwipe)
        // After the pull and settling, isRefreshing being false shows the load has finished.
        pull(swipe)
        settle(30)
        assertFalse(swipe.isRefreshing)
        // Both the sales and the wallet banners must hold exactly these two titles.
        val offers = setOf("Ваш кофе: скидка 30%", "Тройные баллы за сыр")
        assertEquals(offers, personal.previousViewState!!.sales!!.map { it.title }.toSet())
        assertEquals(offers, personal.previousViewState!!.walletBanners!!.banners!!.map { it.title!!.value }.toSet())
        // The list shows them, as the member's banners.
        frames()
        assertApart(swipe)
        assertTrue(ScreenReading.texts(activity).toString(), ScreenReading.texts(activity).containsAll(offers))
        // each with its footer's words
        assertTrue(ScreenReading.texts(activity).containsAll(setOf("Скидка по вашей карте до 31 декабря", "Баллы придут после покупки")))
    }

    @Test
    fun `a guest sees the promotions in the sales tab`() {
        val activity = start(member = false)
        // A guest uses the unauthorized navigation and its sale tab.
        openSales(activity, R.id.unauthorized_main_bottom_navigation, R.id.unauthorized_tabs_sale)
        assertApart(activity.findViewById(SaleR.id.appBar), activity.findViewById(SaleR.id.saleListRecyclerView))
        // the bar's two tabs read on its green, and the favourites one stands off the window's edge
        val (header, favourite) = listOf(SaleR.id.sale_list_toolbar_header, SaleR.id.sale_list_toolbar_favorite).map { activity.findViewById<TextView>(it) }
        // The bar's colour is the default of its MaterialShapeDrawable fill, wrapped in a
        // ColorDrawable so readsOn can compare text colours against it.
        val bar = ColorDrawable((activity.findViewById<View>(SaleR.id.appBar).background as MaterialShapeDrawable).fillColor!!.defaultColor)
        assertTrue(readsOn(header.currentTextColor, bar))
        assertTrue(readsOn(favourite.currentTextColor, bar))
        // The favourites tab's right edge plus 8 dp must fit within the window's width.
        assertTrue(frameOf(favourite).right + 8 * activity.resources.displayMetrics.density <= activity.window.decorView.width)

        assertEquals(listOf("promo-42", "promo-43"), cards(activity))
        // the list's filter chips show
        val chips = listOf(R.string.sale_filter_all, R.string.sale_filter_spar, R.string.sale_filter_partner).map(activity::getString)
        assertTrue(ScreenReading.texts(activity).toString(), ScreenReading.texts(activity).containsAll(chips))
        // A pull asks for the promotions again and its spinner stops.
        val swipe = activity.findViewById<SwipeRefreshLayout>(SaleR.id.saleListRecyclerSwipe)
        // Counts the requests before the pull, so afterwards at least one more is required.
        val asked = LocalServer.requestsTo("/promotion/items").size
        pull(swipe)
        settle(30)
        assertFalse(swipe.isRefreshing)
        assertTrue(LocalServer.requestsTo("/promotion/items").size > asked)
    }

    @Test
    fun `the catalogue tile opens this week's printed catalogue`() {
        // The web page's last loaded URL must contain this catalogue URL.
        LocalServer.answer("/promotion/catalog", """{"data":{"catalog":{"url":"https://files.example/week.pdf"}}}""")
        // With promotion sets, the tile is the one with words (CatalogModelView).
        LocalServer.answer("/promotion/collections", """{"data":{"collections":[{"id":7,"image_url":null}]}}""")
        signIn()
        val activity = start(member = true)
        openSales(activity, TabsR.id.authorized_main_bottom_navigation, TabsR.id.authorized_tabs_2)
        val tile = ScreenReading.shown(activity).first { it is CatalogModelView }
        assertEquals(activity.getString(R.string.shop_menu_catalog), tile.findViewById<TextView>(SaleR.id.sale_catalog_text).text.toString())
        // Taps the first shown view whose class name begins with "Catalog".
        assertTrue(ScreenReading.tap(activity) { it.javaClass.simpleName.startsWith("Catalog") })
        settle(30)
        frames()

        assertEquals(SparRoute.PromotionCatalog.path, activity.router!!.currentRouteName())
        // single(): exactly one WebView is shown.
        val page = ScreenReading.shown(activity).filterIsInstance<WebView>().single()
        assertTrue(takesTouch(activity.findViewById(SaleR.id.close_button)))
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.contains("files.example/week.pdf"))
    }

    @Test
    fun `the favourites button shows the promotions the member marked`() {
        // The list marks the member's favourites; the favourites screen shows those it keeps.
        LocalServer.answer("/promotion/items", """{"data":{"items":[${item(42)},${item(43, favourite = true)}]}}""")
        signIn()
        val activity = start(member = true)
        openSales(activity, TabsR.id.authorized_main_bottom_navigation, TabsR.id.authorized_tabs_2)
        activity.findViewById<View>(R.id.sale_list_toolbar_favorite).performClick()
        settle(30)
        frames()
        // The toolbar, the favourites list and the button must not overlap.
        assertApart(activity.findViewById(SaleR.id.toolbar), activity.findViewById(SaleR.id.favouriteSalesEpoxyController),
            activity.findViewById(SaleR.id.favouritesNothingButton))
        assertTrue(takesTouch(activity.findViewById(SaleR.id.favouritesNothingButton)))
        // job 20: the button leads to signing in, and its words say so
        assertEquals(activity.getString(R.string.authorize),
            activity.findViewById<ru.ralvodex.dallavik.ui.core.common.ProgressButton>(SaleR.id.favouritesNothingButton).text.toString())

        assertEquals(SparRoute.SalesFavourite.path, activity.router!!.currentRouteName())
        // Only promotion 43, the one the list marked as a favourite, is shown.
        assertEquals(listOf("promo-43"), cards(activity))

        // its login button takes a member, already signed in, to the card tab (whose wallet agreement
        // of a first start opens over it, and the member closes)
        activity.findViewById<View>(SaleR.id.favouritesNothingButton).performClick()
        settle(30)
        // The back button closes the wallet agreement that opened over the card tab.
        activity.findViewById<View>(R.id.btnBack).performClick()
        settle(20)
        assertEquals(SparRoute.AuthorizedTabs.path, activity.router!!.currentRouteName())
        // The card tab is authorized_tabs_1, the one selected in the bottom navigation.
        assertEquals(TabsR.id.authorized_tabs_1, activity.findViewById<BottomNavigationView>(TabsR.id.authorized_main_bottom_navigation).selectedItemId)
    }
}
