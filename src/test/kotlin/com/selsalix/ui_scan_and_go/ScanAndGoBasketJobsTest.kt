/*
 * Robolectric tests that run MainActivity end to end against a local HTTP stub. host() starts the
 * stub, prepares the app, signs in and sets canned answers for the shop list, manual code entry,
 * product lookup and basket 77. Each test either replaces an answer or seeds StandInServer.state,
 * and only then builds and settles the activity. It then moves between screens through the router
 * and view clicks. Finally it checks the current route's path, the visible texts, helper checks on
 * layout and touch, and the requests the stub recorded. The helpers scan, basketWithMilk and
 * paidBasket repeat the usual ways into a screen.
 */
package com.selsalix.ui_scan_and_go

import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.frameOf
import ru.ralvodex.dallavik.testing.inOneRow
import ru.ralvodex.dallavik.testing.readsOn
import ru.ralvodex.dallavik.testing.tap
import android.Manifest
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.google.android.material.tabs.TabLayout
import com.selsalix.ui_price_checker.R as PriceCheckerR
import okhttp3.mockwebserver.MockResponse
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingModel
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.BaseBucketEpoxyController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_price_checker.shop_scan.ScannerKey
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentType
import ru.ralvodex.dallavik.domain.entities.calsalio.ScanGoWebPayData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.ralvodex.dallavik.MainActivity
import org.robolectric.shadows.ShadowDialog
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.routing.SparRoute
import stubs.server.Json
import stubs.server.StandInServer
import toothpick.Toothpick

/** Job 41 past the scanner: a product typed in, the basket, the shop link, and the bank page to the result. */
@RunWith(RobolectricTestRunner::class)
class ScanAndGoBasketJobsTest {

    /**
     * Runs before every test. Tests that need other answers replace them after this and before the
     * activity is built, so the app sees the replacement on its first request.
     */
    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        signIn()
        LocalServer.answer("/api/shops", """[{"id":12,"name":"Central store","address":"1 Main st","lat":41.3,"lon":69.2}]""")
        LocalServer.answer("/settings/manual-code", """{"isEnabled":true,"manualParam":"code"}""")
        LocalServer.answer("/shops/products", MILK)
        // One open basket in the shop, empty until the product is added: a unit for each POST, less each DELETE.
        LocalServer.answer("/buckets", """[{"bucket":{"id":77,"shopId":12,"status":"NEW","isBlocked":false}}]""")
        // The items list is computed on every request from what the stub has received so far.
        // Items are numbered from 1, so the first is always itemId 1. Example: add, plus and minus
        // make two POSTs and one request to /items/1, which leaves one item.
        LocalServer.answer("/buckets/77/items") {
            // Every request to /items/1 counts as one removal, whatever its method.
            val units = LocalServer.requestsTo("/buckets/77/items").count { it.method == "POST" } -
                LocalServer.requestsTo("/buckets/77/items/1").size
            MockResponse().setHeader("Content-Type", "application/json").setBody(List(units) {
                """{"itemId":${it + 1},"code":"4600000000017","weight":null,"realPrice":$MILK}""" }.joinToString(",", "[", "]"))
        }
        // Removing item 1 gets an empty body.
        LocalServer.answer("/buckets/77/items/1", "")
    }


    /**
     * Collects the text of visible TextViews depth first. A hidden group drops all its
     * descendants, and an EditText counts because it is a TextView.
     */
    private fun texts(view: View?): List<String> = when (view) {
        null -> emptyList()
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }

    /** From the shop list to the shop's scanner, and the code typed into the scanner's manual entry and searched. */
    private fun scan(activity: MainActivity, code: String) {
        // The router is used both to push routes and to reach the top controller's view after each
        // step.
        val router = activity.router!!
        router.push(SparRoute.ScanAndGoShopSelect)()
        settle()
        // The onboarding comes first and must be skipped before the shop list appears.
        router.topController!!.view!!.findViewById<View>(R.ViewIds.onboarding_controller_skip_button).performClick()
        // After this settles, the row is found by its address text, and btn_select is looked up
        // inside that text's parent view.
        settle()
        (findText(router.topController!!.view!!, "1 Main st")!!.parent as View).findViewById<View>(PriceCheckerR.id.btn_select).performClick()
        settle()
        // Selecting the shop must land on the scanner route for shop "12", the id from the shop
        // list answer.
        assertEquals(SparRoute.ScanAndGoScanner(shopId = "12").path, router.currentRouteName())
        router.topController!!.view!!.findViewById<View>(PriceCheckerR.ViewIds.manual_enter_btn).performClick()
        settle()
        // Manual entry opens a DialogFragment; single() fails if there is none or more than one.
        val sheet = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        sheet.requireView().findViewById<EditText>(PriceCheckerR.id.code_edit_text).setText(code)
        sheet.requireView().findViewById<View>(PriceCheckerR.id.search_btn).performClick()
        settle()
    }

    /**
     * Returns the first view whose text equals the given text, depth first. Unlike texts, it
     * ignores visibility.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `job 41 - a product code typed on the scanner opens its card, goes into the basket and the basket shows it`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        val router = activity.router!!
        scan(activity, "4600000000017")

        // single() asserts that exactly one lookup went out; its query carries the scanner's shop
        // id and the typed code.
        val lookup = LocalServer.requestsTo("/shops/products").single().requestUrl!!
        assertEquals("12", lookup.queryParameter("shopId"))
        assertEquals("4600000000017", lookup.queryParameter("code"))
        assertEquals(SparRoute.ScanAndGo(null).path, router.currentRouteName())
        assertTrue(texts(router.topController!!.view).contains("Milk 1 l"))
        // A piece product has no weight.
        assertTrue(activity.getString(R.string.weight_label) !in texts(router.topController!!.view))

        // Into the basket: the shop's open basket gets the product.
        router.topController!!.view!!.findViewById<View>(R.ViewIds.add_product).performClick()
        settle()
        // Exactly one POST has reached the items path by now; productId 501 comes from the MILK
        // answer.
        val added = LocalServer.requestsTo("/buckets/77/items").single { it.method == "POST" }.requestUrl!!
        assertEquals("501", added.queryParameter("productId"))
        assertEquals("4600000000017", added.queryParameter("code"))
        // The count reads 1 because the dynamic items answer now returns one unit.
        assertTrue(texts(router.topController!!.view).contains(activity.getString(R.string.count_product, "1")))
        // The product's + and - take a touch and change the count.
        val plus = router.topController!!.view!!.findViewById<View>(R.ViewIds.plus_button)
        val minus = router.topController!!.view!!.findViewById<View>(R.ViewIds.minus_button)
        assertApart(router.topController!!.view!!.findViewById(R.ViewIds.add_product), minus, plus)
        // They lie in one row, the count between them.
        assertTrue(inOneRow(minus, plus))
        assertTrue(takesTouch(plus) && takesTouch(minus))
        // The expected counts 2 and 1 match host()'s items answer: a second POST gives two units,
        // and one request to /items/1 takes one back.
        plus.performClick()
        settle()
        assertTrue(texts(router.topController!!.view).contains(activity.getString(R.string.count_product, "2")))
        minus.performClick()
        settle()
        assertTrue(texts(router.topController!!.view).contains(activity.getString(R.string.count_product, "1")))

        router.topController!!.view!!.findViewById<View>(R.ViewIds.cart_shopping).performClick()
        settle()
        assertEquals(SparRoute.ProductBucket.path, router.currentRouteName())
        // MILK's price of 12.5 is shown with two decimals and the currency sign.
        assertTrue(texts(router.topController!!.view).containsAll(listOf("12.50 ₽", activity.getString(R.string.count_product_in_product_bucket, "1"))))

        // Continue checks the network (the stand-in's ping) and opens the scanner for the shop's
        // checkout code; the camera was allowed when the first scanner asked.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertApart(router.topController!!.view!!.findViewById(R.id.product_bucket_recycler_view),
            router.topController!!.view!!.findViewById(R.id.button_continue))
        assertTrue(takesTouch(router.topController!!.view!!.findViewById(R.id.button_continue)))
        // Continue opens the scanner for the same shop again, this time for confirming the
        // purchase.
        router.topController!!.view!!.findViewById<View>(R.id.button_continue).performClick()
        settle()
        assertEquals(SparRoute.ScanAndGoScanner(shopId = "12").path, router.currentRouteName())
        // The scanner's key must ask for purchase confirmation, unlike the key used by the first
        // scan.
        assertTrue(router.topController!!.key<ScannerKey>().purchaseConfirmation)
    }

    @Test
    fun `job 41 - a piece product without a discount shows neither the discount nor the weight`() {
        // Replaces the lookup answer before the app starts. BREAD has a null discount and the unit
        // "pcs".
        LocalServer.answer("/shops/products", BREAD)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        scan(activity, "4600000000024")

        val shown = texts(activity.router!!.topController!!.view)
        // The texts are passed as the failure message, so a failing run shows what was on screen.
        assertTrue(shown.toString(), "Rye bread" in shown)
        assertTrue(shown.toString(), listOf(R.string.discount_label, R.string.weight_label).map(activity::getString).none { it in shown })
    }

    @Test
    fun `job 41 - the basket marks no scanned product as out of stock and shows the weight only on a weighed one`() {
        // A fixed answer replaces host()'s computed one: milk without a weight and cheese weighed
        // at 0.5. The weight label is therefore expected exactly once.
        LocalServer.answer("/buckets/77/items", """[{"itemId":1,"code":"4600000000017","weight":null,"realPrice":$MILK},
            {"itemId":2,"code":"2200000000019","weight":0.5,"realPrice":$CHEESE}]""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        activity.router!!.push(SparRoute.ProductBucket)()
        settle(40)

        // The basket's rows as its list binds them.
        val texts = boundItems(activity.findViewById(R.id.product_bucket_recycler_view)).flatMap(::texts)
        assertTrue(texts.toString(), texts.containsAll(listOf("Milk 1 l", "Cheese")))
        assertTrue(texts.toString(), activity.getString(R.string.product_not_available) !in texts)
        assertEquals(texts.toString(), 1, texts.count { it == activity.getString(R.string.weight_label) })
        // A closed row's front draws opaque over its "Удалить".
        val rows = boundItems(activity.findViewById(R.id.product_bucket_recycler_view)).mapNotNull { (it as ViewGroup).getChildAt(0) as? SwipeRevealLayout }
        // Each bound row's first child must be a SwipeRevealLayout; there is one per item.
        assertEquals(2, rows.size)
        // Child 1 is the row's front. A missing background gives null and fails the check, just as
        // a translucent one does.
        rows.forEach { assertEquals(PixelFormat.OPAQUE, it.getChildAt(1).background?.opacity) }
        // The checkout's first step of the same basket.
        activity.router!!.push(SparRoute.FirstStepProductBucket(shopId = 12L))()
        settle(40)
        assertTrue(activity.getString(R.string.scan_first_product) !in texts(activity.router!!.topController!!.view))
        assertApart(activity.router!!.topController!!.view!!.findViewById(R.id.product_bucket_rv),
            activity.router!!.topController!!.view!!.findViewById(R.id.button_go_to_next_step))
        // The package row's picture shows its placeholder with a size.
        val list = activity.router!!.topController!!.view!!.findViewById<RecyclerView>(R.id.product_bucket_rv)
        // Scrolls to the first bound row that holds a package image; the settle lets it lay out
        // before its size is read.
        list.scrollToPosition(boundItems(list).indexOfFirst { it.findViewById<View>(R.id.package_image) != null })
        settle()
        val packageImage = list.findViewById<ImageView>(R.id.package_image)
        assertTrue(packageImage.drawable != null)
        assertTrue(packageImage.width > 0 && packageImage.height > 0)
    }

    @Test
    fun `job 41 - the basket lists' base controller takes a state and builds without calling itself again`() {
        // Built without an activity. An empty product list with a zero count yields no items in
        // the adapter.
        val list = BaseBucketEpoxyController()
        list.setData(ProductBucketState(products = emptyList(), countOfProducts = 0, swipeMenuVisibleProductId = null))
        assertEquals(0, list.adapter.itemCount)
    }

    @Test
    fun `job 41 - from the shop's scan-and-go link the onboarding leads straight to that shop's scanner`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        val router = activity.router!!
        // What the card pushes for the link scan-and-go/scan/12 (CardPresenter.processDeeplinkEvent).
        Toothpick.openScope("card_scope").getInstance(ScanGoCheckingModel::class.java).setIsScanAndGo(true)
        router.push(SparRoute.SAGOnboarding("12", afterDeeplink = true))()
        settle()
        router.topController!!.view!!.findViewById<View>(R.ViewIds.onboarding_controller_skip_button).performClick()
        settle()

        assertEquals(SparRoute.ScanAndGoScanner(shopId = "12").path, router.currentRouteName())
        // The shop list is never on the back stack: the link's shop id goes straight to the
        // scanner.
        assertEquals(false, router.contains(SparRoute.ScanAndGoShopSelect))
        assertEquals("12", router.topController!!.key<ScannerKey>().shopId)
    }

    /** The member's open basket holds the milk, or the item given (the stand-in's state, which the answers also give). */
    private fun basketWithMilk(code: String = "4600000000017", weight: Double? = null, price: String = MILK) {
        StandInServer.state.objs("scango", "buckets") += linkedMapOf<String, Any?>("id" to 77L, "userId" to 7L,
            "shopId" to 12L, "status" to "NEW", "createTime" to "2026-12-16T10:00:00", "completeTime" to null,
            "isBlocked" to false, "items" to arrayListOf(linkedMapOf("itemId" to 1L, "code" to code,
                "weight" to weight, "realPrice" to Json.parse(price))))
    }

    @Test
    fun `job 41 - the pay button of the basket's second step creates the order and opens the bank's page`() {
        basketWithMilk()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        val router = activity.router!!
        // As the first step opens the second for the shop's basket.
        router.push(SparRoute.SecondStepProductBucket(bucketId = 77L))()
        settle(40)

        // The totals name what their values are.
        assertTrue(texts(router.topController!!.view).containsAll(listOf(R.string.order_price_products, R.string.order_price_subtotal,
            R.string.subtotal_label).map(activity::getString)))

        assertApart(router.topController!!.view!!.findViewById(R.id.payment_label_container),
            router.topController!!.view!!.findViewById(R.id.controller_product_bucket_st_two_payment_btn))
        assertTrue(takesTouch(router.topController!!.view!!.findViewById(R.id.controller_product_bucket_st_two_payment_btn)))
        // The member picks the card payment in the methods' sheet, approves it and pays.
        router.topController!!.view!!.findViewById<View>(R.id.payment_label_container).performClick()
        settle(10)
        // The payment methods sheet is the latest dialog shown.
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet's title lies above its list, the choose button below it.
        val title = sheet.findViewById<View>(R.id.dialog_payments_methods_chooser_title)
        val methods = sheet.findViewById<View>(R.id.dialog_payments_methods_chooser_recycler_view)
        val choose = sheet.findViewById<View>(R.id.choose_payment_method_button)
        assertApart(title, methods, choose)
        // Checks the vertical order of the sheet from top to bottom: title, then list, then
        // button.
        assertTrue(title.bottom <= methods.top && methods.bottom <= choose.top)
        // Picks the first method in the list; choose then confirms it.
        boundItems(sheet.findViewById(R.id.dialog_payments_methods_chooser_recycler_view)).first().performClick()
        settle(20)
        sheet.findViewById<View>(R.id.choose_payment_method_button).performClick()
        settle(20)
        // The pay button's words and sum read on the colour the basket gives it and stand off its left edge.
        val pay = router.topController!!.view!!.findViewById<CardView>(R.id.controller_product_bucket_st_two_payment_btn)
        // The button text and the final sum are each checked against the card's own background
        // colour.
        listOf(R.id.controller_product_bucket_st_two_payment_btn_text, R.id.final_price_step_two).map { pay.findViewById<TextView>(it) }.forEach {
            assertTrue(readsOn(it.currentTextColor, ColorDrawable(pay.cardBackgroundColor.defaultColor)))
            assertTrue(frameOf(it).left > frameOf(pay).left)
        }
        router.topController!!.view!!.findViewById<View>(R.id.controller_product_bucket_st_two_payment_btn).performClick()
        settle(40)
        // Paying must POST an order for basket 77 before the bank page route opens.
        assertTrue(LocalServer.requestsTo("/payment/buckets/77/order").any { it.method == "POST" })
        assertEquals(SparRoute.ScanGoWebPay(ScanGoWebPayData("https://checkout.example/pay/77", PaymentType.POS), 77L).path,
            router.currentRouteName())
        // The bank page's back arrow takes a touch and leads back to the basket to pay again.
        val bar = router.topController!!.view!!.findViewById<Toolbar>(R.ViewIds.controller_calsalio_web_pay_toolbar)
        // The toolbar's back arrow is its only ImageButton child; single() fails otherwise.
        val back = (0 until bar.childCount).map(bar::getChildAt).single { it is ImageButton }
        assertTrue(takesTouch(back))
        tap(back)
        settle(40)
        // Back from the bank page opens the second step in the variant that copies the basket, for
        // basket 77.
        assertEquals(SparRoute.SecondStepProductBucketNeedClone(180_000L, 77L).path, router.currentRouteName())
    }

    @Test
    fun `job 41 - the payment step takes the sum the basket shows for a weighed product`() {
        // 0.45 kg at 124.50 is 56.025, which the app rounds half-even to 56.02; beside kvass at 89.90 and
        // crackers at 57.30 the basket comes to 203.22 (not 203.225 rounded).
        val items = """[{"itemId":1,"code":"2000503","weight":0.45,"realPrice":$APPLES},
            {"itemId":2,"code":"4600000000048","weight":null,"realPrice":${BREAD.replace("502", "504").replace("Rye bread", "Kvass").replace("6.2", "89.9")}},
            {"itemId":3,"code":"4600000000055","weight":null,"realPrice":${BREAD.replace("502", "505").replace("Rye bread", "Crackers").replace("6.2", "57.3")}}]"""
        basketWithMilk("2000503", 0.45, APPLES)
        // Kvass and Crackers are BREAD with a new id, name and price. Replacing "6.2" changes both
        // price and originalPrice, because both hold that value.
        StandInServer.state.objs("scango", "buckets").last()["items"] = Json.parse(items)
        LocalServer.answer("/buckets/77/items", items)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        val router = activity.router!!
        router.push(SparRoute.ProductBucket)()
        settle(40)
        // The basket's subtotal is read before the second step is pushed, while the basket screen
        // is still on top.
        val shown = router.topController!!.view!!.findViewById<View>(R.id.item_subtotal_price_layout_id).findViewById<TextView>(R.id.result_price).text
        router.push(SparRoute.SecondStepProductBucket(bucketId = 77L))()
        settle(40)

        // The basket shows 56.02 + 89.90 + 57.30 = 203.22.
        assertEquals(activity.getString(R.string.price_to_screen, "203.22"), shown.toString())
        // The second step must show the same text as the basket, not a sum of its own.
        assertEquals(shown.toString(), router.topController!!.view!!.findViewById<View>(R.id.subtotal_price_include)
            .findViewById<TextView>(R.id.result_price).text.toString())
        // the bank takes the sum shown
        assertEquals(203.22, StandInServer.state.objs("scango", "buckets").last()["provisionalAmount"])
    }

    @Test
    fun `job 41 - back from a declined payment the basket is copied into a new one to pay again`() {
        basketWithMilk()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        // What the payment error screen's "back to the basket" pushes.
        activity.router!!.push(SparRoute.SecondStepProductBucketNeedClone(180_000L, 77L))()
        settle(40)

        assertEquals("POST", LocalServer.requestsTo("/buckets/77/clone").single().method)
    }

    @Test
    fun `job 41 - the bank's payment page of a basket leads to the success screen once the order is paid`() {
        // The order answer already says SUCCESS, so the bank page moves on to the success screen.
        val activity = paidBasket()
        val router = activity.router!!

        assertTrue(LocalServer.requestsTo("/payment/buckets/77/order").isNotEmpty())
        assertEquals(SparRoute.SuccessPay.path, router.currentRouteName())
        // the success screen tells the member the purchase is paid
        assertTrue(texts(router.topController!!.view).contains(activity.getString(R.string.scan_go_success_payment_title)))
        assertTrue(takesTouch(router.topController!!.view!!.findViewById(R.id.close)))
        // History and more look like buttons: a fill that stands off the page, words that read on it, a button's height.
        listOf(R.id.history, R.id.more).map { router.topController!!.view!!.findViewById<CardView>(it) }.forEach {
            assertTrue(readsOn(it.cardBackgroundColor.defaultColor, activity.window.decorView.background))
            assertTrue(readsOn((it.getChildAt(0) as TextView).currentTextColor, ColorDrawable(it.cardBackgroundColor.defaultColor)))
            // Each card must be at least the app's button height in pixels.
            assertTrue(it.height >= activity.resources.getDimensionPixelSize(R.dimen.button_height))
            assertTrue(takesTouch(it))
        }
    }

    @Test
    fun `job 41 - the success screen's history opens the purchase history and "more" the services tab`() {
        // Each call starts a fresh app through paidBasket, so the two taps never share a back
        // stack.
        fun paidThen(button: Int): MainActivity {
            val activity = paidBasket()
            tap(activity.router!!.topController!!.view!!.findViewById(button))
            settle(40)
            return activity
        }

        val history = paidThen(R.id.history)
        assertEquals(SparRoute.History(true).path, history.router!!.currentRouteName())
        // The history opens on its first tab.
        assertEquals(0, history.findViewById<TabLayout>(R.id.history_tabs_controller_tabs).selectedTabPosition)
        val more = paidThen(R.id.more).router!!
        assertEquals(SparRoute.AuthorizedTabs.path, more.currentRouteName())
        // The services tab is the Profile controller on top of the tabs' only child router.
        assertEquals("ProfileController", more.topController.childRouters.single().backstack.last().controller.javaClass.simpleName)
    }

    /** The app started, with the bank's payment page of basket 77 opened as its second step does, and the order paid. */
    private fun paidBasket(): MainActivity {
        // Set before the app starts, so the first status request to the order already gets SUCCESS
        // with 12.5 deposited.
        LocalServer.answer("/payment/buckets/77/order", """{"bucketId":77,"depositedAmount":12.5,"message":"","refunds":[],"status":"SUCCESS"}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        // Pushed as the second step pushes it, with the checkout link and POS payment type for
        // basket 77.
        activity.router!!.push(SparRoute.ScanGoWebPay(ScanGoWebPayData("https://checkout.example/pay/77", PaymentType.POS), 77L))()
        settle(40)
        return activity
    }

    /**
     * Product answers shared by the tests and spliced into item JSON by string templates. CHEESE
     * reuses BREAD's productId 502.
     */
    companion object {
        const val MILK = """{"productId":501,"name":"Milk 1 l","unit":"pcs","price":12.5,"originalPrice":15.0,"discount":17,
            "isAlcohol":false,"isMarked":false}"""
        const val BREAD = """{"productId":502,"name":"Rye bread","unit":"pcs","price":6.2,"originalPrice":6.2,"discount":null,
            "isAlcohol":false,"isMarked":false}"""
        const val APPLES = """{"productId":503,"name":"Apples","unit":"KG","price":124.5,"originalPrice":124.5,"discount":null,
            "isAlcohol":false,"isMarked":false}"""
        const val CHEESE = """{"productId":502,"name":"Cheese","unit":"KG","price":40.0,"originalPrice":40.0,"discount":0,
            "isAlcohol":false,"isMarked":false}"""
    }
}
