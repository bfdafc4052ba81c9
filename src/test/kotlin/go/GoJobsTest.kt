/*
 * Drives the Go shop's screens in a Robolectric MainActivity. Each test registers JSON answers on
 * LocalServer paths, or fills StandInServer state, then pushes a SparRoute through the activity's
 * router and lets work and frames run. It then reads the shown texts, checks layout with
 * assertApart, takesTouch and readsOn, clicks views, and checks the requests the server got and
 * the route on top. String builders make the product, cart, cart item, page and order JSON.
 * openForm, openMethods and payByCard chain cart, order form, payment method dialog and payment.
 * Some tests reach a presenter by reflection to push intents or PIN results directly.
 */
package go

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.readsOn
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.routing.SparRoute
import stubs.server.Obj
import stubs.server.StandInServer
import stubs.server.obj

/** Jobs 37-40 of the express "Go" shop: favourites, cart and shared cart, paying, and orders. */
@RunWith(RobolectricTestRunner::class)
// a tall window: the lists lie under their toolbars and over their buttons, and lay out every row the jobs read
@Config(qualifiers = "w360dp-h2000dp")
class GoJobsTest {

    /**
     * Built fresh in start before each test. Tests register their own answers after it exists and
     * before opening a route.
     */
    private lateinit var activity: MainActivity

    /**
     * Order matters: the server is started, the host prepared and the member signed in before the
     * activity is built, and settle(40) lets its first start finish.
     */
    @Before
    fun start() {
        LocalServer.start()
        prepareHost()
        signIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
    }

    /** Opens [route] the way the app's presenters do and returns the view of the screen on top. */
    private fun open(route: SparRoute): View {
        // push returns a function, and only the trailing () performs the navigation.
        activity.router!!.push(route)()
        // frames() lets the new screen load and draw before its view is returned.
        frames()
        return activity.router!!.topController!!.view!!
    }

    /** Lets background work finish and the screen draw its frames (the looper's clock moves on). */
    private fun frames() {
        // settle() runs pending work. idleFor then moves the main looper's clock on by one second
        // so delayed posts run, and the last settle handles work those posts started.
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle(4)
    }

    /**
     * Adds the text of every non-empty TextView whose isShown is true, which means the view and
     * all its parents are visible. It walks depth first into one shared list that each top-level
     * call starts empty.
     */
    private fun View.texts(out: MutableList<String> = mutableListOf()): List<String> {
        if (this is TextView && isShown && text.isNotEmpty()) out += text.toString()
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).texts(out)
        return out
    }

    /**
     * A lazy pre-order sequence of the view and all its descendants, so first{} stops at the first
     * view that matches by type or id.
     */
    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /** Clicks the positive button of the dialog shown last. */
    private fun confirmDialog() {
        // The latest dialog may be an appcompat AlertDialog or a platform one. Any other kind
        // fails the cast. frames() then lets the confirm's work finish.
        when (val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            else -> (dialog as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        frames()
    }

    /**
     * One measure unit, type 1, ordered 1 to 10 in steps of 1. Products and cart items both use
     * it.
     */
    private val unit = """{"current_type":1,"units":[{"max_quantity":10,"min_quantity":1,"step":1,"type":1}]}"""
    private fun product(id: Int, name: String, favorite: Boolean = false) =
        """{"id":$id,"name":"$name","image":null,"measure_unit":$unit,"price":{"value":89.9},"promotion_tag":null,"favorite":$favorite,"integral_rating":null}"""
    /**
     * Cart id 1. The items are joined into the JSON array, so no items gives an empty array.
     */
    private fun cart(vararg items: String) =
        """{"id":1,"min_total_price":0,"currency":"RUB","customer":{"full_name":"Ann","phone":"79990000000","email":"a@b.c"},"items":[${items.joinToString()}]}"""
    private fun cartItem(id: Int, name: String) =
        """{"cart_product_unit":$unit,"image":null,"quantity":1,"price":{"value":45.0},"product_id":$id,"name":"$name","id":${id * 10},"available":true,"alcohol":false}"""
    /**
     * A single page holding one element in all, so no next page is asked for.
     */
    private val page = """{"page_number":1,"page_size":30,"total_elements":1}"""

    @Test
    fun `job 37 - the favourites show the products the member keeps there`() {
        LocalServer.answer("/go_api/v1/cart", cart())
        // A GET lists one favourite product. Any other method gets an empty 200.
        LocalServer.answer("/go_api/v1/favorites") {
            if (it.method == "GET") MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"items":[${product(42, "Kefir 1%", favorite = true)}],"pageable":$page}""")
            else MockResponse().setResponseCode(200)
        }
        val screen = open(SparRoute.GoFavorite)
        // The shown texts are passed as the failure message, so a failed check prints what the
        // screen showed.
        assertTrue(screen.texts().toString(), "Kefir 1%" in screen.texts())
        assertApart(screen.findViewById(R.id.toolbar), screen.findViewById(R.id.list), screen.findViewById(R.id.shopping_cart))
    }

    /** A cart with an address in the delivery area, a recipient and a replacement option. */
    private val fullCart = cart(cartItem(7, "Rye bread")).replace("{\"id\":1,", """{"id":1,"total_price":45.0,"products_limit":50,"delivery_available":true,
        |"replacement_option_type":{"type":"call","text":"Call me"},"shipping_address":{"full_address":"C, S 1","short_address":"S 1"},""".trimMargin())

    @Test
    fun `job 38 - the cart shows what the member put in it and its total`() {
        // The coupon list is put in front of total_price, so the cart arrives with the code GO15
        // applied.
        LocalServer.answer("/go_api/v1/cart", fullCart.replace("\"total_price\"", "\"coupons\":[\"GO15\"],\"total_price\""))
        LocalServer.answer("/go_api/v1/service/available", "")
        // The cart is pushed over the catalog rather than as the only route.
        open(SparRoute.GoShopCatalog)
        val screen = open(SparRoute.GoShoppingCart())
        val texts = screen.texts()
        assertTrue(texts.toString(), "Rye bread" in texts)
        // The ruble sum is formatted from "45,00", with a comma decimal. It must appear at least
        // twice, once on the row and once in the totals.
        assertTrue(texts.toString(), texts.count { it == activity.getString(R.string.ruble_sum, "45,00") } >= 2) // the row and the totals
        // the totals' labels and the checkout button have their words
        assertTrue(texts.toString(), texts.containsAll(listOf(R.string.order_price_products, R.string.go_info_mass_title, R.string.order_price_subtotal,
            R.string.order_price_discount, R.string.build, R.string.delivery, R.string.order_price_total, R.string.process_order_checkout,
            R.string.product_bucket_st_one_title, R.string.purchase_details).map(activity::getString)))
        // the heading, the list and the cart button lie apart; the button takes a touch
        assertApart(screen.findViewById(R.id.header), screen.findViewById(R.id.shoppingCartControllerRecyclerView), screen.findViewById(R.id.cart_button))
        assertTrue(takesTouch(screen.findViewById(R.id.cart_button)))
        // it looks like a button: its words read on the colour the code tints its background (over the white window)
        val button = screen.findViewById<View>(R.id.cart_button)
        // The button's tint is laid over white to get the opaque colour that readsOn compares the
        // label's text colour with.
        val tint = androidx.core.graphics.ColorUtils.compositeColors(button.backgroundTintList!!.defaultColor, android.graphics.Color.WHITE)
        assertTrue(button.background != null && readsOn(screen.findViewById<TextView>(R.id.button_name).currentTextColor, ColorDrawable(tint)))
        // the row's name, price and counter lie apart in the row's own group, which lies over its delete frame
        val row = screen.findViewById<android.view.View>(R.id.item_shopping_cart_layout)
        assertApart(row.findViewById(R.id.item_shopping_cart_info), row.findViewById(R.id.item_shopping_cart_total_with_discount), row.findViewById(R.id.item_shopping_cart_counter))
        // the row's counter -/+ take a touch
        assertTrue(takesTouch(row.findViewById(R.id.view_counter_minus_btn)))
        assertTrue(takesTouch(row.findViewById(R.id.view_counter_plus_btn)))
        // the coupon's field says what goes in it
        assertEquals(activity.getString(R.string.coupon), screen.findViewById<TextView>(R.id.input).hint.toString())
        // the applied coupon's code reads on its box, and the cancel button's words on the green the code gives it
        val code = screen.findViewById<TextView>(R.id.input)
        // The field must hold GO15 and its text colour must read on the background of the box
        // around it.
        assertTrue(code.text.toString() == "GO15" && readsOn(code.currentTextColor, (code.parent as View).background))
        // The cancel button is found by its view type and read as a CardView for its card
        // background colour.
        val cancel = screen.all().first { it is go.shoppingcart.list.itemview.GoCouponButtonView } as androidx.cardview.widget.CardView
        assertTrue(readsOn(cancel.findViewById<TextView>(R.id.button_text_image).currentTextColor, ColorDrawable(cancel.cardBackgroundColor.defaultColor)))
    }

    @Test
    fun `job 38 - an item the shop no longer has shows its row, whose front hides its delete action`() {
        // The second line is marked unavailable by replacing its available flag in the JSON.
        LocalServer.answer("/go_api/v1/cart", cart(cartItem(7, "Rye bread"), cartItem(8, "Old milk").replace("\"available\":true", "\"available\":false")))
        LocalServer.answer("/go_api/v1/service/available", "")
        open(SparRoute.GoShopCatalog)
        val screen = open(SparRoute.GoShoppingCart())
        val row = screen.all().first { it is go.shoppingcart.list.itemview.GoUnavailableItemView }
        assertTrue(row.texts().toString(), "Old milk" in row.texts())
        // its price line says the shop has it no more
        assertTrue(row.texts().toString(), activity.getString(R.string.product_not_available) in row.texts())
        // An opaque front background hides the delete frame behind it. A missing background gives
        // null and fails the check.
        assertEquals(android.graphics.PixelFormat.OPAQUE, row.findViewById<View>(R.id.contentLayout).background?.opacity)
    }

    /** The order form the cart's checkout opens for [cart] (null: the member's cart that the stand-in keeps). */
    private fun openForm(cart: String?): View {
        if (cart != null) {
            LocalServer.answer("/go_api/v1/cart", cart)
            LocalServer.answer("/go_api/v1/service/available", "")
            LocalServer.answer("/payment/methods", """{"items":[{"type":"card","attributes":{"return_url":"https://shop.example/ok","fail_url":"https://shop.example/fail"}}]}""")
            LocalServer.answer("/go_api/v1/cart/replacement-option", fullCart)
            LocalServer.answer("/go_api/v1/cart/shipping/address", fullCart)
            LocalServer.answer("/go_api/v1/orders", """{"id":55}""")
            LocalServer.answer("/go_api/v1/cart/items", cart())
            LocalServer.answer("/go_api/v1/service/express/available", "")
        }
        // The checkout is the cart button of a cart pushed over the catalog.
        open(SparRoute.GoShopCatalog)
        open(SparRoute.GoShoppingCart()).findViewById<View>(R.id.cart_button).performClick()
        frames()
        // The checkout must open the order creation route, and its view is returned for the caller
        // to fill in.
        assertEquals(SparRoute.GoOrderCreation.path, activity.router!!.currentRouteName())
        return activity.router!!.topController!!.view!!
    }

    /** The payment methods' dialog that the form's payment method row opens. */
    private fun openMethods(screen: View): View {
        // Scrolls to the last item so the payment method row near the end is laid out and can be
        // found.
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        frames()
        val methodTitle = activity.getString(R.string.order_creation_payment_method)
        // The row is the selectable element whose shown text starts with the payment method title.
        val methodRow = screen.all().first { row -> row is go.ordering.list.model.OrderCreationSelectableElementModelView && row.texts().any { it.startsWith(methodTitle) } }
        assertApart(methodRow.findViewById(R.id.title), methodRow.findViewById(R.id.button))
        assertTrue(takesTouch(methodRow.findViewById(R.id.button)))
        methodRow.findViewById<View>(R.id.button).performClick()
        frames()
        // The button opens a dialog, and its decor view is returned so the caller can search its
        // views.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** The member's Go cart in the stand-in: bread for more than the shop's minimum, to an address in its city. */
    private fun keepCart() {
        (StandInServer.state.data["go"] as Obj).obj("by_member").obj("7")["cart"] = mutableMapOf<String, Any?>("id" to 1L, "replacement" to "call",
            "lines" to mutableListOf(mutableMapOf<String, Any?>("id" to 2L, "product_id" to 45L, "quantity" to 5.0)),
            "address" to mutableMapOf<String, Any?>("city" to "Ташкент", "street" to "ул. Навои", "house" to "12"))
    }

    /** From the cart the member picks the card as the payment method and pays (the bank answers the pay request with [pay]; null: the stand-in's cart and bank). */
    private fun payByCard(pay: MockResponse?, cart: String? = fullCart, onForm: (View) -> Unit = {}) {
        // The pay answer is registered before the form opens, and it uses order id 55, the id
        // openForm's order answer gives.
        if (pay != null) LocalServer.answer("/go_api/v1/orders/55/pay") { pay }
        val screen = openForm(cart)
        // The address, name and replacement texts come from fullCart, so they are checked only
        // when a cart JSON was given.
        if (cart != null) assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("S 1", "Ann", "Call me")))
        assertTrue(activity.getString(R.string.order_pay) in screen.findViewById<View>(R.id.button).texts())
        // the entrance, flat and floor fields are labelled
        assertEquals(listOf(R.string.shipping_entrance_hint, R.string.shipping_flat_hint, R.string.shipping_floor_hint).map(activity::getString),
            listOf(R.id.entrance_wrapper, R.id.flat_wrapper, R.id.floor_wrapper).map { screen.findViewById<com.google.android.material.textfield.TextInputLayout>(it).hint.toString() })

        // The card method is picked in the dialog, then its ProgressButton confirms the choice.
        val methods = openMethods(screen)
        methods.all().first { it is go.ordering.list.model.OrderCreationPaymentMethodModel }.performClick()
        frames()
        methods.all().first { it is ru.ralvodex.dallavik.ui.core.common.ProgressButton }.performClick()
        frames()
        // Lets a test act on the form after the method is chosen and before the pay button is
        // pressed.
        onForm(screen)
        screen.findViewById<View>(R.id.button).performClick()
        frames()
    }

    @Test
    fun `job 39 - from the cart the member picks a payment method, places the order and goes to the bank's page`() {
        // The bank answers with the form URL of the bank page.
        payByCard(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"form_url":"https://bank.example/form/55"}"""))

        // the flat/entrance/floor and the replacement option are saved, then the order is created and paid by card
        assertEquals("""{"type":"call","description":"","min_package":"0"}""", LocalServer.requestsTo("/go_api/v1/cart/replacement-option").single().body.readUtf8())
        // Exactly one request creates the order, and it is a POST.
        assertEquals("POST", LocalServer.requestsTo("/go_api/v1/orders").single().method)
        // The pay body carries the card method, with the return and fail URLs that the payment
        // methods answer gave.
        assertEquals("""{"payment_method":{"type":"card","attributes":{"return_url":"https://shop.example/ok","fail_url":"https://shop.example/fail"}}}""",
            LocalServer.requestsTo("/go_api/v1/orders/55/pay").single().body.readUtf8())
        // The web pay route is built from the bank's form URL, order 55 and the two URLs, so a
        // change to any of them fails this check.
        assertEquals(SparRoute.WebPay(ru.ralvodex.dallavik.domain.entities.orders.WebPayData("https://bank.example/form/55", 55, "https://shop.example/ok", "https://shop.example/fail"), false).path,
            activity.router!!.currentRouteName())
    }

    @Test
    fun `job 39 - the minimal package switched on in the form is saved with the order`() {
        keepCart()
        payByCard(null, null) { form ->
            val row = form.all().first { it is go.ordering.list.model.OrderCreationPackageModelView }
            assertTrue(row.texts().toString(), row.texts().containsAll(listOf(activity.getString(R.string.replacement_info_package_dialog_title), "Соберём заказ в минимум пакетов", "Пакет-майка")))
            // The package image must have a size after layout, so it is not collapsed.
            assertTrue(row.findViewById<View>(R.id.package_image).run { width > 0 && height > 0 })
            // the info's words lie in their own box over the darkened form, and its button says it closes it
            row.findViewById<View>(R.id.package_info).performClick()
            frames()
            val info = form.findViewById<View>(R.id.info_dialog)
            val title = info.findViewById<TextView>(R.id.message_server_title)
            // The dialog title must read on its own box, and the darkening layer must have a
            // background.
            assertTrue(readsOn(title.currentTextColor, (title.parent as View).background) && info.findViewById<View>(R.id.darkeningBackground).background != null)
            assertTrue(info.texts().toString(), activity.getString(R.string.action_close) in info.texts())
            // its wrap-width close button keeps a gap between its words and each edge
            val close = info.findViewById<View>(R.id.message_server_button)
            val words = close.findViewById<TextView>(R.id.progress_button_button)
            // The words' padded edges must lie inside the button on both sides, so the words keep
            // a gap from each edge.
            assertTrue(words.left + words.totalPaddingLeft > 0 && words.right - words.totalPaddingRight < close.width)
            info.findViewById<View>(R.id.message_server_button).performClick()
            frames()
            // Switching the package on is what makes min_package "1" in the saved replacement
            // option below.
            tap(row.findViewById(R.id.package_switch))
            frames()
        }
        assertEquals("""{"type":"call","description":"","min_package":"1"}""", LocalServer.requestsTo("/go_api/v1/cart/replacement-option").single().body.readUtf8())
        assertEquals(1L, StandInServer.state.objs("go", "orders").last()["min_package"])
    }

    @Test
    fun `job 39 - a saved card's delete shows its dialog again after back closed it`() {
        keepCart()
        val methods = openMethods(openForm(null))
        // Clicks the trash button that is shown and returns the latest dialog, which is the one
        // the click opened.
        fun deleteCard(): android.app.Dialog {
            methods.all().first { it.id == R.id.item_payment_method_trash_btn && it.isShown }.performClick()
            frames()
            return org.robolectric.shadows.ShadowDialog.getLatestDialog()
        }
        val first = deleteCard()
        assertTrue(first.isShowing && activity.getString(R.string.confirmation_card_deletion_dialog_title) in first.window!!.decorView.texts())
        // Back must close the first dialog.
        first.onBackPressed()
        frames()
        assertTrue(!first.isShowing)
        val again = deleteCard()
        // A second delete must open a new dialog object that is showing, not the closed one.
        assertTrue(again !== first && again.isShowing)
    }

    @Test
    fun `job 39 - a declined payment shows the error over the new order's detail, not over the emptied cart's form`() {
        // A 400 with a message stands for a declined payment.
        payByCard(MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json").setBody("""{"message":"Declined"}"""))
        assertEquals(SparRoute.GoPaymentResult(SparRoute.GoPaymentResult.ResultType.Error).path, activity.router!!.currentRouteName())
        // The order detail of order 55 is the route under the error result, not the order form.
        assertEquals(SparRoute.GoOrderDetail(55).path, activity.router!!.previousRouteName())
    }

    /** The presenter behind a controller (mosby keeps it in the controller's lifecycle listener). */
    private fun presenterOf(controller: com.bluelinelabs.conductor.Controller): Any {
        // Reads Conductor's private lifecycleListeners list and takes the first listener whose
        // class name contains "Mvi". It then reads that listener's private presenter field. A
        // renamed field or a missing listener makes reflection throw, and the test fails.
        val listeners = com.bluelinelabs.conductor.Controller::class.java.getDeclaredField("lifecycleListeners").apply { isAccessible = true }.get(controller) as List<*>
        val listener = listeners.first { it!!.javaClass.name.contains("Mvi") }!!
        return listener.javaClass.getDeclaredField("presenter").apply { isAccessible = true }.get(listener)
    }

    @Test
    fun `job 39 - after a declined wallet payment the PIN screen is gone from the route stack`() {
        openForm(fullCart)
        // The cast pins the type of the form's presenter. Its intentRelay takes actions as the
        // view would send them.
        val presenter = presenterOf(activity.router!!.topController!!) as go.ordering.OrderCreationPresenter
        // a member with a PIN pays from the wallet: the form's step opens the PIN check over it
        presenter.intentRelay.accept(go.ordering.ScreenAction.BiometricCheck(ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart.EMPTY, 1))
        // frames() lets the PIN check route be pushed before it is checked.
        frames()
        val pin = SparRoute.KDBiometry(ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase.CHECK)
        assertEquals(pin.path, activity.router!!.currentRouteName())
        // the PIN passed, the pay step runs for the wallet, and the wallet's payment is declined
        val initial = presenter.createInitialState()
        val wallet = go.common.PaymentMethodUi(ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod.Wallet(null, null), "Wallet",
            previewIconRes = 0, isListIconVisible = false, canRemoved = false, isEnabledRemove = false, isLoading = false)
        // The state is the initial one with the wallet put in as payment method. The effect of the
        // pay step for amount TEN is run directly.
        presenter.processPayButtonClicked(initial.copy(listState = initial.listState.copy(paymentMethod = initial.listState.paymentMethod.copy(method = wallet))),
            go.ordering.ScreenAction.PayButtonClicked(java.math.BigDecimal.TEN)).second!!()
        frames()
        // A failed pay result goes through the relay the same way a real result would.
        presenter.intentRelay.accept(go.ordering.ScreenAction.PayResult(ru.ralvodex.base.domain.entities.LceStateGeneric.Error("Declined")))
        frames()
        assertEquals(SparRoute.GoPaymentResult(SparRoute.GoPaymentResult.ResultType.Error).path, activity.router!!.currentRouteName())
        assertEquals(SparRoute.GoOrderCreation.path, activity.router!!.previousRouteName())
        // After the error the route under the result is the form, and the PIN route is no longer
        // on the router's stack.
        assertEquals(false, activity.router!!.contains(pin))
    }

    @Test
    fun `job 39 - a second passed PIN check after a failed payment tries the payment again`() {
        val screen = openForm(fullCart)
        // Registered after openForm, so creating the order now fails with a 500.
        LocalServer.answer("/go_api/v1/orders", """{"message":"Busy"}""", 500)
        val methods = openMethods(screen)
        methods.all().first { it is go.ordering.list.model.OrderCreationPaymentMethodModel }.performClick()
        frames()
        methods.all().first { it is ru.ralvodex.dallavik.ui.core.common.ProgressButton }.performClick()
        frames()
        val presenter = presenterOf(activity.router!!.topController!!) as go.ordering.OrderCreationPresenter
        // The presenter's private biometricModel is read by reflection, so the test can push PIN
        // results into it.
        val biometric = presenter.javaClass.getDeclaredField("biometricModel").apply { isAccessible = true }.get(presenter)
            as ru.ralvodex.dallavik.domain.biometric.BiometricModel
        // each pass pays; the failure opens the error result, and the member goes back to the form
        repeat(2) {
            // Each pushed PIN result starts the payment again.
            biometric.pushResult(ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult.Ok(ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase.CHECK))
            frames()
            assertEquals(SparRoute.GoPaymentResult(SparRoute.GoPaymentResult.ResultType.Error).path, activity.router!!.currentRouteName())
            // pop returns a function, and invoking it goes back to the form for the next round.
            activity.router!!.pop()()
            frames()
        }
        // The two order-creation POSTs are one for each pushed PIN result. The dialog's own
        // confirm made none.
        assertEquals(2, LocalServer.requestsTo("/go_api/v1/orders").count { it.method == "POST" })
    }

    @Test
    fun `job 39 - a recycled comment field reports typing only to the row bound to it last`() {
        // The field is built on its own, with no screen around it, so only the two models below
        // bind it.
        val field = go.ordering.list.model.GoCommentInputView(activity)
        val heard = mutableListOf<String>()
        val first = go.ordering.list.model.GoCommentInputViewModel_().textChangedListener { heard += "first $it" }
        val second = go.ordering.list.model.GoCommentInputViewModel_().textChangedListener { heard += "second $it" }
        // The first model is bound and unbound, then the second is bound to the same view, as a
        // recycled row would be.
        first.bind(field)
        first.unbind(field)
        second.bind(field)
        field.setText("Call me")
        // Typing reaches only the second model's listener. The first one's was removed at unbind.
        assertEquals(listOf("second Call me"), heard)
    }

    @Test
    fun `job 38 - a shared cart shows the items the friend shared`() {
        LocalServer.answer("/go_api/v1/cart", cart())
        // Share id 3 in the path matches the route's argument.
        LocalServer.answer("/go_api/v1/sharecarts/3", """{"items":[${cartItem(8, "Honey")},${cartItem(9, "Jam")}]}""")
        val screen = open(SparRoute.GoSharedCart(3))
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Honey", "Jam")))
        assertApart(screen.findViewById(R.id.toolbar), screen.findViewById(R.id.sharedCartList), screen.findViewById(R.id.addToCartButton))
    }

    @Test
    fun `job 39 - after paying the member sees the result with the total and leaves it with the button`() {
        // The history is pushed first, so the result's button has a history route to return to.
        activity.router!!.push(SparRoute.GoShopOrdersHistory())()
        settle()
        // The total is passed as ready-made text, and it must appear as it is on the screen.
        val screen = open(SparRoute.GoPaymentResult(SparRoute.GoPaymentResult.ResultType.Success, "1 234 roubles", PaymentMethodType.CARD))
        val texts = screen.texts()
        assertTrue(texts.toString(), "1 234 roubles" in texts)
        assertTrue(texts.toString(), activity.getString(R.string.go_payment_result_success_title) in texts)
        assertApart(screen.findViewById(R.id.controller_payment_success_title), screen.findViewById(R.id.controller_payment_result_total_price),
            screen.findViewById(R.id.controller_payment_success_next_btn))
        assertTrue(takesTouch(screen.findViewById(R.id.controller_payment_success_next_btn)))

        screen.findViewById<View>(R.id.controller_payment_success_next_btn).performClick()
        settle()
        assertEquals(SparRoute.GoShopOrdersHistory().path, activity.router!!.currentRouteName())
    }

    @Test
    fun `job 40 - the order history lists the orders and a tap opens the order`() {
        // One delivered order with status code 300. trimMargin removes the leading "|" of the
        // second line.
        LocalServer.answer("/go_api/v1/orders", """{"pageable":$page,"orders":[{"id":9,"order_number":"G-100","service_id":"go",
            |"status":{"status_code":300,"status_name":"Delivered","status_color":"#2E7D32"},"datetime_create":"2024-05-01T10:00:00"}]}""".trimMargin())
        val screen = open(SparRoute.GoShopOrdersHistory())
        assertTrue(screen.texts().toString(), screen.texts().any { "G-100" in it })
        // the tabs and the status are named; the unrated order shows no rating block
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf(R.string.go_orders_tab_active, R.string.go_orders_tab_completed,
            R.string.unknown_status_title).map(activity::getString) + "Delivered"))
        // The build label is absent, which here means no rating block is shown.
        assertTrue(screen.texts().toString(), activity.getString(R.string.build) !in screen.texts())
        assertApart(screen.findViewById(R.id.active), screen.findViewById(R.id.completed), screen.findViewById(R.id.order_num),
            screen.findViewById(R.id.status_title), screen.findViewById(R.id.status_value))
        // Walks up from the order number to the first parent with a click listener, which is the
        // row the member taps.
        val row = screen.findViewById<View>(R.id.order_num).let { generateSequence(it) { v -> v.parent as? View } }.first { it.hasOnClickListeners() }
        assertTrue(takesTouch(row))
        row.performClick()
        settle()
        assertEquals(SparRoute.GoOrderDetail(9).path, activity.router!!.currentRouteName())
    }

    @Test
    fun `job 40 - an order history the server fails to give shows the error page with its retry button`() {
        // A 500 with an empty body must show the error page with its retry button text.
        LocalServer.answer("/go_api/v1/orders", "{}", 500)
        val screen = open(SparRoute.GoShopOrdersHistory())
        assertTrue(screen.texts().toString(), activity.getString(R.string.MA_main_screen_base_error_button) in screen.texts())
    }

    @Test
    fun `job 40 - a next page of the history that the server failed to give is asked for again when the member taps retry`() {
        // Page 1 has page size 1 of 2 elements in all, so a second page exists. Any other page
        // gets a 500.
        LocalServer.answer("/go_api/v1/orders") {
            if (it.requestUrl!!.queryParameter("page") == "1") MockResponse().setHeader("Content-Type", "application/json").setBody("""{"pageable":
                |{"page_number":1,"page_size":1,"total_elements":2},"orders":[{"id":9,"order_number":"G-100","service_id":"go",
                |"status":{"status_code":300,"status_name":"Delivered","status_color":"#2E7D32"},"datetime_create":"2024-05-01T10:00:00"}]}""".trimMargin())
            else MockResponse().setResponseCode(500).setHeader("Content-Type", "application/json").setBody("{}")
        }
        val screen = open(SparRoute.GoShopOrdersHistory())
        // the list's end is reached: its scroll listener asks for the second page, which fails and shows the retry footer
        (activity.router!!.topController as go.order.GoOrderHistoryController).eventsRelay.accept(go.order.EVENT_NEXT_PAGE to 2)
        // frames() lets the failed second page request finish and its retry footer appear.
        frames()
        // Counts only the requests for page 2, so the first page's request does not count.
        fun secondPage() = LocalServer.requestsTo("/go_api/v1/orders").count { it.requestUrl!!.queryParameter("page") == "2" }
        assertEquals(1, secondPage())
        // The retry button sits inside the pagination error footer found by its type.
        screen.all().first { it is ru.ralvodex.dallavik.ui.core.views.pagination.ErrorModelView }.findViewById<View>(R.id.button).performClick()
        frames()
        assertEquals(2, secondPage())
    }

    /**
     * One order awaiting payment (status 100) with a single bread line. trimMargin removes the "|"
     * line prefixes.
     */
    private val order = """{"id":9,"order_number":"G-100","datetime_create":"2024-05-01T10:00:00","total_price":45.0,"shipping_price":0.0,
        |"assembly_price":0.0,"discount_price":0.0,"currency":"RUB","items_count":1,"items_weight":1.0,"status":{"status_code":100,"status_name":"Awaiting payment"},
        |"datetime_shipping":{"start_date":"2024-05-01T12:00:00","end_date":"2024-05-01T13:00:00"},"customer":{"full_name":"Ann","phone":"79990000000","email":"a@b.c"},
        |"shipping_address":{"full_address":"C, S 1","short_address":"S 1"},"description":"","replacement_option_type":{"type":"call","text":"Call me"},
        |"items":[${cartItem(7, "Rye bread")}]}""".trimMargin()

    @Test
    fun `job 40 - the member cancels an order awaiting payment from its detail and it leaves the list`() {
        // Set by the DELETE answer, so later history answers leave the order out.
        var cancelled = false
        // A GET returns the order, and a DELETE answers 200 and marks the order cancelled.
        LocalServer.answer("/go_api/v1/orders/9") {
            if (it.method == "DELETE") MockResponse().setResponseCode(200).also { cancelled = true }
            else MockResponse().setHeader("Content-Type", "application/json").setBody(order)
        }
        LocalServer.answer("/go_api/v1/orders") {
            // After the cancel the orders array comes out empty.
            val listed = if (cancelled) "" else """{"id":9,"order_number":"G-100","service_id":"go","status":{"status_code":100,"status_name":"Awaiting payment"},"datetime_create":"2024-05-01T10:00:00"}"""
            MockResponse().setHeader("Content-Type", "application/json").setBody("""{"pageable":$page,"orders":[$listed]}""")
        }
        // Taps the row around the text that shows G-100 in the history list.
        open(SparRoute.GoShopOrdersHistory()).all().first { it is TextView && "G-100" in it.text }.let { generateSequence(it) { v -> v.parent as? View } }
            .first { it.hasOnClickListeners() }.performClick()
        frames()
        val screen = activity.router!!.topController!!.view!!
        assertTrue(screen.texts().toString(), screen.texts().any { "G-100" in it })
        assertApart(screen.findViewById(R.id.back_button), screen.findViewById(R.id.order_number), screen.findViewById(R.id.list), screen.findViewById(R.id.cancel))
        assertTrue(takesTouch(screen.findViewById(R.id.cancel)))

        // The cancel asks for confirmation, and confirmDialog presses the dialog's positive
        // button.
        screen.findViewById<View>(R.id.cancel).performClick()
        frames()
        confirmDialog()
        assertEquals(1, LocalServer.requestsTo("/go_api/v1/orders/9").count { it.method == "DELETE" })
        // One DELETE, a return to the history, and a list with no G-100 row.
        assertEquals(SparRoute.GoShopOrdersHistory().path, activity.router!!.currentRouteName())
        val list = activity.router!!.topController!!.view!!.texts()
        assertTrue(list.toString(), list.none { "G-100" in it })
    }

    @Test
    fun `job 40 - an order paid after the PIN check is paid once, also when its detail reloads`() {
        // the order comes after a moment, as from a real server: the screen pairs the PIN result with the order that it
        // hears of once it has started, so an answer faster than the screen's start would go unheard
        LocalServer.answer("/go_api/v1/orders/9") {
            // The 300 ms header delay is what makes the order arrive after the screen has started.
            // A card payment method is put in front of the items.
            MockResponse().setHeader("Content-Type", "application/json").setHeadersDelay(300, TimeUnit.MILLISECONDS).setBody(order.replace("\"items\":",
                "\"payment_method\":{\"type\":\"card\",\"attributes\":{\"return_url\":\"https://shop.example/ok\",\"fail_url\":\"https://shop.example/fail\"}},\"items\":"))
        }
        // The pay answer gives a form URL, so the payment after the PIN check can succeed.
        LocalServer.answer("/go_api/v1/orders/9/pay", """{"form_url":"https://shop.example/pay"}""")
        open(SparRoute.GoOrderDetail(9))
        // the PIN result counts only once the order is in
        repeat(5) { if (activity.router!!.topController!!.view!!.texts().none { "G-100" in it }) frames() }
        val presenter = presenterOf(activity.router!!.topController!!) as go.orderdetail.GoOrderDetailPresenter
        // the PIN check passed, so the order is paid
        val biometric = presenter.javaClass.getDeclaredField("biometricModel").apply { isAccessible = true }.get(presenter)
            as ru.ralvodex.dallavik.domain.biometric.BiometricModel
        biometric.pushResult(ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult.Ok(ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase.CHECK))
        // Waits up to five rounds of frames for the first pay request.
        repeat(5) { if (LocalServer.requestsTo("/orders/9/pay").isEmpty()) frames() }
        assertEquals(1, LocalServer.requestsTo("/orders/9/pay").size)
        // the order's detail loads again
        presenter.intentRelay.accept(go.orderdetail.ScreenAction.Refresh)
        frames()
        assertEquals(1, LocalServer.requestsTo("/orders/9/pay").size)
    }

    @Test
    fun `job 40 - repeating an order puts it into the cart again and opens the cart`() {
        // Status 300 instead of 100, so the order is not awaiting payment.
        LocalServer.answer("/go_api/v1/orders/9", order.replace("\"status_code\":100", "\"status_code\":300"))
        LocalServer.answer("/go_api/v1/orders/9/clone", "")
        LocalServer.answer("/go_api/v1/cart", fullCart)
        // showEvaluation opens the rating dialog over the detail as soon as it starts.
        val screen = open(SparRoute.GoOrderDetail(9, showEvaluation = true))
        // the rating dialog's heading asks how the order was built and delivered
        val ratingDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val rating = ratingDialog.window!!.decorView.texts()
        assertTrue(rating.toString(), activity.getString(R.string.evaluation_building_and_delivery_description) in rating)
        assertApart(ratingDialog.findViewById(R.id.title), ratingDialog.findViewById(R.id.description), ratingDialog.findViewById(R.id.evaluation_first),
            ratingDialog.findViewById(R.id.ratingSend))
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        // Scrolls to the end so the repeat button's row is bound and can be found.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        frames()
        screen.all().first { it is go.orderdetail.list.model.GoOrderDetailButton }.findViewById<View>(R.id.button).performClick()
        frames()
        // One POST to the clone endpoint, then the cart route opens.
        assertEquals("POST", LocalServer.requestsTo("/go_api/v1/orders/9/clone").single().method)
        assertEquals(SparRoute.GoShoppingCart().path, activity.router!!.currentRouteName())
    }
}
