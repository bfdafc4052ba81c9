/*
 * Drives the shop's cart, shared cart, checkout steps, order history, order detail and barcode
 * search through the real screens under Robolectric. LocalServer is answered per path with canned
 * JSON. Each test pushes a route on the activity's router, lets the main looper settle, then finds
 * views by id or by text and taps them. It checks the requests the server recorded (method plus
 * body) and which route or controller ends up on top. The JSON in the companion is built by string
 * replacement, so each test changes one field of a shared cart or order.
 */
package ru.ralvodex.dallavik.ui.shop

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.readsOn
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R

/** The online shop's cart, checkout and orders jobs (30, 31, 33) and barcode search (27), through the real screens. */
@RunWith(RobolectricTestRunner::class)
// a tall window: the lists lie under their toolbars and over their buttons, and lay out every row the jobs read
@Config(qualifiers = "w360dp-h2000dp")
class ShopCartOrderJobsTest {

    /**
     * Set by host before each test; every test reads the router and resources through it.
     */
    private lateinit var activity: MainActivity

    /**
     * The order matters: the server runs and its answers are registered before the activity is
     * built, because setup already asks for the loyalty cards, experiments and cart. A test can
     * answer a path again to change what later requests get.
     */
    @Before
    fun host() {
        LocalServer.start()
        // No loyalty cards and no experiments keep the start-up screens plain.
        LocalServer.answer("/v1/user/loyalty/", """{"data":{"cards":[]}}""")
        LocalServer.answer("/user/experiments", """{"data":{"experiments":[]}}""")
        // The default cart has one available product and a courier delivery already chosen.
        LocalServer.answer("/mp_api/v6/cart", CART)
        prepareHost()
        signIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Forty rounds let launch-time requests and screen pushes finish before the route is
        // checked.
        settle(40)
        // the wallet's agreement opens over the member tabs; the member closes it
        if (activity.router!!.currentRouteName() != SparRoute.AuthorizedTabs.path) activity.onBackPressed()
        // Lets the back press pop before any test opens its screen.
        settle(10)
    }

    /**
     * Reads texts depth first in child order. Any TextView counts, including buttons and edit
     * fields, and it does not check visibility, so hidden views are read too; a null or other view
     * gives nothing.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds the first TextView whose text matches exactly, then clicks the nearest view up the
     * tree that has a click listener, then settles. If the text is absent, the error lists every
     * text for diagnosis.
     */
    private fun click(view: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(view) ?: error("no \"$text\" in ${texts(view)}")
        // Rows often put the listener on their container rather than the label, so the search
        // climbs until one is found.
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        settle(20)
    }

    /**
     * A getter, so it reads the router anew after each push or pop.
     */
    private val top get() = activity.router!!.topController

    /**
     * push returns a function that does the navigation; calling it and then settling lets the new
     * screen load. The view's !! fails if the top controller has not made its view yet.
     */
    private fun open(route: SparRoute, rounds: Int = 40): View {
        activity.router!!.push(route)()
        settle(rounds)
        return top.view!!
    }

    /**
     * Null when the toolbar has no title.
     */
    private fun title(screen: View, toolbar: Int) = screen.findViewById<androidx.appcompat.widget.Toolbar>(toolbar).title?.toString()

    /**
     * Each request becomes "METHOD body", so a POST with an empty body reads "POST ". clone copies
     * the buffer first, so reading does not use up the recorded body and a test can read the same
     * request twice.
     */
    private fun requests(path: String) = LocalServer.requestsTo(path).map { it.method + " " + it.body.clone().readUtf8() }

    // a replacement option's check mark draws an opaque colour in the row's present state
    private fun markShows(row: View) = ((row.findViewById<android.widget.ImageView>(R.id.item_coupon_input_icon).drawable?.current as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor ?: 0) ushr 24 != 0

    @Test
    fun `the cart lists its products and asks the shop to share it`() {
        // The cart's heading counts product rows, not units: one row of quantity 2 gives " (1)".
        val screen = open(SparRoute.ShoppingCart())
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Milk", activity.getString(R.string.shopping_cart_my_shopping_cart) + " (1)")))
        // the toolbar, the product row (its name over its counter) and the checkout button lie apart; share takes a touch
        assertApart(screen.findViewById(R.id.shoppingCartControllerToolbar), screen.findViewById(R.id.item_shopping_cart_info),
            screen.findViewById(R.id.item_shopping_cart_counter), screen.findViewById(R.id.shoppingCartControllerCheckout))
        // takesTouch checks that the share button would receive a real touch.
        assertTrue(takesTouch(screen.findViewById(R.id.item_share)))
        // job 30: the row's - and + take a touch and change the count; the closed row's own group hides "Удалить" under it
        assertEquals(android.graphics.PixelFormat.OPAQUE, screen.findViewById<View>(R.id.item_shopping_cart_layout).background?.opacity)
        // The counter starts at ITEM's quantity of 2.
        val count = screen.findViewById<EditText>(R.id.view_counter_edit_text)
        // The order matters, since each tap starts from the count the previous tap left: plus
        // takes 2 to 3, then minus takes 3 back to 2.
        listOf(R.id.view_counter_plus_btn to "3", R.id.view_counter_minus_btn to "2").forEach { (id, shown) ->
            assertTrue(takesTouch(screen.findViewById(id)))
            tap(screen.findViewById(id))
            settle(10)
            assertEquals(shown, count.text.toString())
        }

        screen.findViewById<View>(R.id.item_share).performClick()
        settle(20)
        // The share call is one POST with an empty body.
        assertEquals(listOf("POST "), requests("/mp_api/v6/cart/share"))
        // job 30: the toolbar's back arrow takes a touch and closes the cart
        val back = screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.shoppingCartControllerToolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt).single { it is android.widget.ImageButton } }
        assertTrue(takesTouch(back))
        tap(back)
        settle(10)
        // The back tap has popped the cart, so another controller is on top.
        assertFalse(top.javaClass.simpleName == "ShoppingCartController")
    }

    @Test
    fun `a coupon typed into the cart is sent to the shop and shown as applied`() {
        // The coupon answer is the cart with SALE10 listed under coupons, so the screen can show
        // it as applied.
        LocalServer.answer("/mp_api/v6/cart/coupons", CART.replace("\"coupons\":[]", "\"coupons\":[\"SALE10\"]"))
        val screen = open(SparRoute.ShoppingCart())
        // The spaces around the code are typed on purpose: the body asserted below holds the
        // trimmed code.
        screen.findViewById<EditText>(R.id.item_coupon_input_edit_text).setText("  SALE10 ")
        assertApart(screen.findViewById(R.id.item_coupon_input_edit_text), screen.findViewById(R.id.item_coupon_input_submit))
        assertTrue(takesTouch(screen.findViewById(R.id.item_coupon_input_submit)))
        screen.findViewById<View>(R.id.item_coupon_input_submit).performClick()
        settle(30)
        assertEquals(listOf("POST {\"code\":\"SALE10\"}"), requests("/mp_api/v6/cart/coupons"))
        // The applied code comes back from the coupon answer, not from the text field.
        assertTrue(texts(screen).toString(), "SALE10" in texts(screen))
        // the coupon row names itself and shows the code apart from its title and delete mark
        assertEquals(activity.getString(R.string.coupon), screen.findViewById<TextView>(R.id.item_coupon_title).text.toString())
        assertApart(screen.findViewById(R.id.item_coupon_title), screen.findViewById(R.id.item_coupon_text), screen.findViewById(R.id.item_coupon_delete))
    }

    @Test
    fun `a coupon the shop does not have is refused in the shop's words`() {
        // No coupon answer is registered in this test, unlike the one before.
        val screen = open(SparRoute.ShoppingCart())
        screen.findViewById<EditText>(R.id.item_coupon_input_edit_text).setText("NOSUCH1")
        screen.findViewById<View>(R.id.item_coupon_input_submit).performClick()
        settle(30)
        // The refusal must appear as this exact Russian phrase on the screen.
        assertTrue(texts(screen).toString(), "Такого купона нет" in texts(screen))
    }

    @Test
    fun `checking out a cart with unavailable products first lists them for removal`() {
        // Two unavailable copies of ITEM with their own names and ids: the first gets id 20 and
        // product 30, the second id 21 and product 31, so neither clashes with Milk's 9 and 5.
        val gone = listOf("Old bread", "Old cake").withIndex().joinToString(",") { (i, name) ->
            ITEM.replace("Milk", name).replace("\"available\":true", "\"available\":false").replace("\"id\":9", "\"id\":${20 + i}").replace("\"product_id\":5", "\"product_id\":${30 + i}")
        }
        // This relies on CART holding "[$ITEM]" exactly; the items list grows from one product to
        // three.
        LocalServer.answer("/mp_api/v6/cart", CART.replace("[$ITEM]", "[$ITEM,$gone]"))
        val screen = open(SparRoute.ShoppingCart())
        // job 30: an unavailable product's closed row paints its front opaque over its "Удалить"
        assertEquals(android.graphics.PixelFormat.OPAQUE, screen.findViewById<View>(R.id.contentLayout).background?.opacity)
        // Checkout is tapped while two products are unavailable.
        screen.findViewById<View>(R.id.shoppingCartControllerCheckout).performClick()
        settle(20)
        // The cart stays on top; checkout does not move on while unavailable products remain.
        assertEquals("ShoppingCartController", top.javaClass.simpleName)
        // The latest dialog is the one listing the unavailable products.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        assertTrue(texts(dialog.window!!.decorView).toString(), texts(dialog.window!!.decorView).containsAll(listOf("Old bread", "Old cake")))
        assertApart(dialog.findViewById(R.id.dialog_unavailable_products_txt_title), dialog.findViewById(R.id.dialog_unavailable_products_recycler_view),
            dialog.findViewById(R.id.dialog_unavailable_products_button_remove))
        assertTrue(takesTouch(dialog.findViewById(R.id.dialog_unavailable_products_button_remove)))
    }

    @Test
    fun `a shared cart lists its products and adds the chosen ones to an empty cart`() {
        // The member's own cart is emptied, so adding needs no choice.
        LocalServer.answer("/mp_api/v6/cart", CART.replace(""""items":[$ITEM]""", """"items":[]"""))
        // Shared cart 77 holds Bread under product id 5.
        LocalServer.answer("/mp_api/v6/sharecarts/77", """{"items":[${ITEM.replace("Milk", "Bread")}]}""")
        // The cart's products answer names the product Bread, as the shared cart does.
        LocalServer.answer("/mp_api/v6/cart/products", CART.replace("Milk", "Bread"))
        val screen = open(SparRoute.SharedCart(77))
        assertTrue(texts(screen).toString(), "Bread" in texts(screen))
        // the heading and the select-all box have their words and lie apart from the list and its button
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf(activity.getString(R.string.shared_cart_title),
            activity.getString(R.string.shared_cart_description), activity.getString(R.string.special_offers_select_all))))
        // The add button's id comes from the catalog module's R, not this package's.
        val add = screen.findViewById<View>(ru.ralvodex.dallavik.ui.shop.catalog.mvi.R.id.addToCartButton)
        assertApart(screen.findViewById(R.id.title), screen.findViewById(R.id.description), screen.findViewById(R.id.selectAll), screen.findViewById(R.id.sharedCartList), add)
        assertTrue(takesTouch(add))

        screen.findViewById<View>(ru.ralvodex.dallavik.ui.shop.catalog.mvi.R.id.addToCartButton).performClick()
        // Seventy rounds cover the two-second sync delay.
        settle(70) // the cart is synced 2 s after its last change
        // One sync request carries product 5 from the shared cart.
        assertTrue(LocalServer.requestsTo("/mp_api/v6/cart/products").single().body.readUtf8().contains("\"product_id\":5"))
        assertEquals("ShoppingCartController", top.javaClass.simpleName)
    }

    @Test
    fun `a shared cart's products go into a cart that has some after the member chooses to add them`() {
        // Here the shared product is 6, while the host's cart already holds 5, so adding has to
        // ask first.
        LocalServer.answer("/mp_api/v6/sharecarts/77", """{"items":[${ITEM.replace("Milk", "Bread").replace("\"product_id\":5", "\"product_id\":6")}]}""")
        LocalServer.answer("/mp_api/v6/cart/products", CART)
        val screen = open(SparRoute.SharedCart(77))
        screen.findViewById<View>(ru.ralvodex.dallavik.ui.shop.catalog.mvi.R.id.addToCartButton).performClick()
        settle(10)
        // The dialog's add choice keeps what is in the cart and adds to it.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView, activity.getString(R.string.shared_cart_add_to_cart_dialog_add))
        settle(50) // the cart is synced 2 s after its last change
        val sent = LocalServer.requestsTo("/mp_api/v6/cart/products").single().body.readUtf8()
        // Both products arrive in the one request: the cart's 5 and the shared 6.
        assertTrue(sent, "\"product_id\":5" in sent && "\"product_id\":6" in sent)
        assertEquals("ShoppingCartController", top.javaClass.simpleName)
    }

    @Test
    fun `checkout's contact step takes a phone typed through its mask and sends it whole`() {
        // The member has no saved contacts, and the customer answer returns the cart.
        LocalServer.answer("/mp_api/v6/customers", """{"items":[]}""")
        LocalServer.answer("/mp_api/v6/cart/customer", CART)
        val screen = open(SparRoute.DeliveryContact)
        assertEquals(activity.getString(R.string.process_order_checkout), title(screen, R.id.delivery_contact_controller_toolbar))
        // the form starts with the cart's contact; the member types another e-mail and phone
        screen.findViewById<EditText>(R.id.delivery_contact_controller_email_input).setText("ann@example.com")
        // The phone field is emptied and focused before typing, so the mask starts from nothing.
        val phone = screen.findViewById<EditText>(R.id.delivery_contact_controller_phone_input)
        phone.setText("")
        phone.requestFocus()
        "90123456".forEach { phone.append(it.toString()) }
        settle(10)
        val next = screen.findViewById<View>(R.id.delivery_contact_controller_next_btn)
        // The next button stays disabled until the mask holds a complete number.
        assertFalse(next.isEnabled) // eight digits are not a whole number yet
        phone.append("7")
        settle(10)
        // The ninth digit completes the number, and the mask shows it with the country prefix and
        // grouping.
        assertEquals("+998 (90) 123-45-67", phone.text.toString())
        assertTrue(next.isEnabled)
        assertApart(screen.findViewById(R.id.delivery_contact_controller_title), screen.findViewById(R.id.delivery_contact_controller_chooser_btn),
            screen.findViewById(R.id.delivery_contact_controller_email_input), phone, next)
        assertTrue(takesTouch(next))
        next.performClick()
        settle(20)
        val sent = requests("/mp_api/v6/cart/customer").single()
        // The shop gets bare digits: the country code and nine typed digits make twelve.
        assertTrue(sent, "\"phone\":\"998901234567\"" in sent)
    }

    @Test
    fun `checkout's contact step offers the member's earlier contacts to choose from`() {
        // Two saved contacts, each with a phone already stored as twelve bare digits.
        LocalServer.answer("/mp_api/v6/customers", """{"items":[{"full_name":"Ann Lee","phone":"998901234567","email":"a@b.c"},
            {"full_name":"Bob Lee","phone":"998907654321","email":"bob@example.com"}]}""")
        val screen = open(SparRoute.DeliveryContact)
        screen.findViewById<View>(R.id.delivery_contact_controller_chooser_btn).performClick()
        settle(10)
        // The chooser dialog lists both contacts by name.
        val contacts = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(contacts.toString(), contacts.containsAll(listOf("Ann Lee", "Bob Lee")))
        val chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        assertApart(chooser.findViewById(R.id.item_delivery_contact_name), chooser.findViewById(R.id.item_delivery_contact_description))
        // a saved contact's phone, as the shop keeps it, is shown through the mask and lets the member go on
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView, "Bob Lee")
        // Picking a contact shows its bare-digit phone through the same mask that typing uses.
        assertEquals("+998 (90) 765-43-21", screen.findViewById<EditText>(R.id.delivery_contact_controller_phone_input).text.toString())
        assertTrue(screen.findViewById<View>(R.id.delivery_contact_controller_next_btn).isEnabled)
    }

    @Test
    fun `checkout's delivery step shows the cart's address and slot and the address search lists suggestions`() {
        // Courier costs 99; the slot answer is the one the cart already holds.
        LocalServer.answer("/mp_api/v6/shipping/methods", """{"items":[{"type":"courier","name":"Courier","price":99,"available":true}]}""")
        LocalServer.answer("/mp_api/v6/shipping/dates", """{"items":[{"start_date":"2024-05-01T10:00:00","end_date":"2024-05-01T12:00:00"}]}""")
        LocalServer.answer("/mp_api/v6/shipping/addresses", """{"items":[{"full_address":"Town, Main st 1"},{"full_address":"Town, Elm st 7"}]}""")
        // A suggestion arrives as separate parts plus a full address.
        LocalServer.answer("/mp_api/v6/shipping/address/suggest", """{"items":[{"city":"Town","street":"Oak st","house":"5","full_address":"Town, Oak st 5"}]}""")
        // Saving an address answers with the cart.
        LocalServer.answer("/mp_api/v6/cart/shipping/address", CART)
        val shipping = open(SparRoute.Shipping)
        assertEquals(View.VISIBLE, shipping.findViewById<View>(R.id.shipping_controller_content).visibility)
        assertEquals(activity.getString(R.string.process_order_checkout), title(shipping, R.id.shipping_controller_toolbar))
        // The method line joins name and price ("Courier - 99 ₽"), and the slot line shows only
        // the start and end times.
        assertTrue(texts(shipping).toString(), texts(shipping).containsAll(listOf("Courier - 99 ₽", "Town, Main st 1", "10:00 - 12:00")))
        // job 31: with the courier chosen the pickup store's title, button and store lines are hidden
        assertFalse(listOf(R.id.self_pickup_store_layout_title, R.id.self_pickup_store_layout_chooser_btn, R.id.self_pickup_store_layout_name)
            .any { shipping.findViewById<View>(it).isShown })
        assertApart(shipping.findViewById(R.id.shipping_method_input), shipping.findViewById(R.id.shipping_address_chooser_btn),
            shipping.findViewById(R.id.shipping_address_input), shipping.findViewById(R.id.shipping_date_input), shipping.findViewById(R.id.shipping_controller_next_btn))
        assertTrue(takesTouch(shipping.findViewById(R.id.shipping_address_chooser_btn)))
        // the date field is filled by its chooser only: the first touch opens the chooser
        tap(shipping.findViewById(R.id.shipping_date_input))
        settle(10)
        val dates = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dates != null && dates.isShowing && activity.getString(R.string.shipping_dialog_date_title) in texts(dates.window!!.decorView))
        // Closed so that the next getLatestDialog returns the address chooser, not this one.
        dates!!.dismiss()
        settle(5)
        // the member's earlier addresses are offered to choose from
        shipping.findViewById<View>(R.id.shipping_address_chooser_btn).performClick()
        settle(10)
        val earlier = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(earlier.toString(), earlier.containsAll(listOf("Town, Main st 1", "Town, Elm st 7")))
        org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.dismiss()
        settle(5)

        // Address search is its own route, pushed over the delivery step.
        val search = open(SparRoute.ShippingAddressSearch(HouseZone("3", "1", "2")))
        search.findViewById<EditText>(R.id.controller_address_search_query).setText("Oak")
        // Forty rounds let the typed query reach the suggestion request.
        settle(40)
        // The last suggest request carries the typed text as its query parameter.
        assertEquals("Oak", LocalServer.requestsTo("/shipping/address/suggest").last().requestUrl!!.queryParameter("query"))
        // A suggestion row reads "street, house" built from the parts, with the city on a line of
        // its own.
        assertTrue(texts(search).toString(), texts(search).containsAll(listOf("Oak st, 5", "Town")))

        click(search, "Oak st, 5")
        assertApart(search.findViewById(R.id.controller_address_search_back_btn), search.findViewById(R.id.controller_address_search_query),
            search.findViewById(R.id.controller_address_search_recycler_view), search.findViewById(R.id.controller_address_search_save))
        assertTrue(takesTouch(search.findViewById(R.id.controller_address_search_save)))
        search.findViewById<View>(R.id.controller_address_search_save).performClick()
        settle(20)
        // Saving sends one PUT that carries the suggestion's full address.
        assertTrue(requests("/cart/shipping/address").toString(), requests("/cart/shipping/address").single().let { "PUT " in it && "Town, Oak st 5" in it })
        // After saving, the search screen closes back to the delivery step.
        assertEquals(SparRoute.Shipping.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `a delivery slot that ends after midnight is sent with its end on the next day`() {
        // The slot offered starts at 22:00 and ends at 01:00 on the following day.
        LocalServer.answer("/mp_api/v6/shipping/methods", """{"items":[{"type":"courier","name":"Courier","price":99,"available":true}]}""")
        // The end date in the answer is one day after the start date.
        LocalServer.answer("/mp_api/v6/shipping/dates", """{"items":[{"start_date":"2024-05-02T22:00:00","end_date":"2024-05-03T01:00:00"}]}""")
        LocalServer.answer("/mp_api/v6/shipping/addresses", """{"items":[{"full_address":"Town, Main st 1"}]}""")
        val shipping = open(SparRoute.Shipping)
        shipping.findViewById<View>(R.id.shipping_date_input).performClick()
        settle(10)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.let { it.performItemClick(it.getChildAt(0), 0, 0L) }
        settle(10)
        shipping.findViewById<View>(R.id.shipping_time_input).performClick()
        settle(10)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.let { it.performItemClick(it.getChildAt(0), 0, 0L) }
        settle(10)
        shipping.findViewById<View>(R.id.shipping_controller_next_btn).performClick()
        settle(30)
        val sent = requests("/cart/shipping/date").single()
        // The PUT carries the start on its own day and the end on the next, as the answer gave
        // them.
        assertTrue(sent, "PUT " in sent && "2024-05-02T22:00" in sent && "2024-05-03T01:00" in sent)
    }

    @Test
    fun `job 31 - with no way chosen the delivery step keeps its parts, and with pickup it drops the courier address`() {
        LocalServer.answer("/mp_api/v6/shipping/methods", """{"items":[{"type":"courier","name":"Courier","price":99,"available":true}]}""")
        // The regex drops the shipping_method object and its trailing comma; it works because that
        // object holds no nested braces.
        LocalServer.answer("/mp_api/v6/cart", CART.replace(Regex(""""shipping_method":\{[^}]*\},"""), ""))
        val none = open(SparRoute.Shipping)
        // hiding the date (no way chosen yet) leaves the step: its way field and button are still on screen
        assertFalse(none.findViewById<View>(R.id.shipping_date_input).isShown)
        assertTrue(none.findViewById<View>(R.id.shipping_method_input).isShown && none.findViewById<View>(R.id.shipping_controller_next_btn).isShown)
        // Backs out so that the next open builds the step anew from the changed cart.
        activity.onBackPressed()
        settle(10)

        // The cart's method becomes self pickup, with the name Pickup.
        LocalServer.answer("/mp_api/v6/cart", CART.replace(""""type":"courier","name":"Courier"""", """"type":"self","name":"Pickup""""))
        val pickup = open(SparRoute.Shipping)
        assertTrue(texts(pickup).toString(), pickup.findViewById<View>(R.id.shipping_method_input).isShown)
        // With pickup, none of the courier address fields are shown.
        assertFalse(listOf(R.id.shipping_address_title, R.id.shipping_address_chooser_btn, R.id.shipping_address_input, R.id.shipping_flat_input)
            .any { pickup.findViewById<View>(it).isShown })
    }

    @Test
    fun `checkout's replacement step sends the chosen option and opens the order summary`() {
        // Two replacement options; the test chooses the second one.
        LocalServer.answer("/mp_api/v6/replacement-options", """{"items":[{"type":"call","text":"Call me"},{"type":"none","text":"Do not replace"}]}""")
        LocalServer.answer("/mp_api/v6/cart/replacement-option", CART)
        // An empty payment list lets the order summary open after this step.
        LocalServer.answer("/mp_api/v6/payment/methods", """{"items":[]}""")
        val screen = open(SparRoute.ReplacementOptionsShoppingCart)
        assertEquals(activity.getString(R.string.process_order_checkout), title(screen, R.id.replacement_options_controller_toolbar))
        // the step's title, description and comment labels have their words and lie apart from the options and the button
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf(R.string.order_creation_replacement_option, R.string.order_creation_replacement_option_hint,
            R.string.process_order_comment, R.string.process_order_how_to_assemble_order).map(activity::getString)))
        assertApart(screen.findViewById(R.id.layout_replacement_options_chooser_title), screen.findViewById(R.id.layout_replacement_options_chooser_description),
            screen.findViewById(R.id.layout_replacement_options_chooser_recycler_view), screen.findViewById(R.id.layout_replacement_options_description_title),
            screen.findViewById(R.id.layout_replacement_options_description_input_title), screen.findViewById(R.id.replacement_options_controller_next_btn))
        // job 31: the options' spinner, which no code shows or hides, is not shown over a loaded page
        assertFalse(screen.findViewById<View>(R.id.shipping_address_chooser_progress_bar).isShown)
        // Clicks the row holding the option's text, which is the row's click target.
        click(screen, "Do not replace")
        // job 31: only the chosen option, the second, shows its check mark
        val options = screen.findViewById<ViewGroup>(R.id.layout_replacement_options_chooser_recycler_view)
        // markShows reads the mark's fill alpha; only the second row's is not zero.
        assertEquals(listOf(false, true), (0 until options.childCount).map { markShows(options.getChildAt(it)) })
        assertTrue(takesTouch(screen.findViewById(R.id.replacement_options_controller_next_btn)))
        screen.findViewById<View>(R.id.replacement_options_controller_next_btn).performClick()
        settle(40)
        // Exactly one request is sent, and its body names the chosen type.
        assertEquals(1, LocalServer.requestsTo("/cart/replacement-option").size)
        assertTrue(requests("/cart/replacement-option").single(), "\"none\"" in requests("/cart/replacement-option").single())
        // The step moves on to the order summary.
        assertEquals(SparRoute.ShoppingCartDetail.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `the order summary shows the totals and places the order`() {
        // "}}" occurs in CART only at its end (the customer object closing, then the cart), so the
        // card payment method is added as a top-level cart field.
        LocalServer.answer("/mp_api/v6/cart", CART.replace("}}", "},$CARD}"))
        LocalServer.answer("/mp_api/v6/payment/methods", """{"items":[$PAY_CARD]}""")
        // The new order's id is 44, which picks the pay path below.
        LocalServer.answer("/mp_api/v6/orders", """{"id":44}""")
        LocalServer.answer("/mp_api/v6/orders/44/pay", """{"form_url":"https://pay.example/form"}""")
        val screen = open(SparRoute.ShoppingCartDetail)
        // 150,00 is the cart total, and 249,00 adds the courier's 99 to it.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf(activity.getString(R.string.ruble_sum, "150,00"), activity.getString(R.string.ruble_sum, "249,00"),
            activity.getString(R.string.process_order_pay_new_cart_online))))
        assertApart(screen.findViewById(R.id.controller_process_order_list), screen.findViewById(R.id.controller_process_order_pay_btn))
        // job 31: the toolbar names the page, and its refresh reads on the toolbar's green
        val bar = screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.controller_process_order_toolbar)
        assertEquals(activity.getString(R.string.process_order_title), bar.title?.toString())
        // The appbar's fill colour is read from its MaterialShapeDrawable.
        val green = (screen.findViewById<View>(R.id.controller_process_order_appbar).background as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor
        // readsOn checks the refresh icon's colour against that fill.
        assertTrue(readsOn((bar.menu.findItem(R.id.item_refresh_order).icon as android.graphics.drawable.GradientDrawable).color!!.defaultColor, android.graphics.drawable.ColorDrawable(green)))
        assertTrue(takesTouch(screen.findViewById(R.id.controller_process_order_pay_btn)))
        // Clicks the text of the card payment choice.
        click(screen, activity.getString(R.string.process_order_pay_card))
        settle(40)
        assertEquals(listOf("POST "), requests("/mp_api/v6/orders"))
        // One POST creates order 44, then one call asks for its payment.
        assertEquals(1, LocalServer.requestsTo("/mp_api/v6/orders/44/pay").size)
        // Payment continues on the web payment route.
        assertEquals("/shop/payment/webpay", activity.router!!.currentRouteName())
        assertEquals(activity.getString(R.string.process_order_checkout), title(top.view!!, R.id.controller_web_pay_toolbar))
    }

    @Test
    fun `the order summary's payment chooser lists every payment method offered`() {
        LocalServer.answer("/mp_api/v6/cart", CART.replace("}}", "},$CARD}"))
        // Three methods are offered: the card, sbp and card on delivery.
        LocalServer.answer("/mp_api/v6/payment/methods", """{"items":[$PAY_CARD,{"type":"sbp"},{"type":"card_on_delivery"}]}""")
        val screen = open(SparRoute.ShoppingCartDetail)
        assertApart(screen.findViewById(R.id.title), screen.findViewById(R.id.changeBtn))
        assertTrue(takesTouch(screen.findViewById(R.id.changeBtn)))
        // The change button opens the payment chooser dialog.
        screen.findViewById<View>(R.id.changeBtn).performClick()
        settle(20)
        val chooser = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView)
        // The chooser shows the card and sbp choices under their resource texts.
        assertTrue(chooser.toString(), chooser.containsAll(listOf(activity.getString(R.string.process_order_pay_new_cart_online), activity.getString(R.string.process_order_pay_sbp))))
    }

    @Test
    fun `the pickup step asks for the shop's stores`() {
        // One store with an address and coordinates.
        LocalServer.answer("/mp_api/v6/shipping/stores", """{"items":[{"id":"s1","name":"Store One","address":{"full_address":"Town, Shop st 2"},
            "location":{"latitude":55.0,"longitude":37.0}}]}""")
        open(SparRoute.PickupShop)
        // The pickup step opens the tabbed map, and asks for the stores once.
        assertEquals("MapTabsController", top.javaClass.simpleName)
        assertEquals(1, LocalServer.requestsTo("/mp_api/v6/shipping/stores").size)
    }

    @Test
    fun `job 31 - the pickup map's choose button saves a store chosen while no location is known`() {
        open(SparRoute.PickupShop)
        // The map is the top controller of the tab shell's first child router.
        val map = top.childRouters.first().backstack.last().controller as ru.ralvodex.dallavik.ui.shops.mvi.map.MapController
        // the host grants no location, so the store shows no distance; its marker hands the store on as a tap on it does
        val store = map.previousViewState!!.shops!!.first()
        // Code 0 with the store on the map's relay hands the store on, as the existing comment
        // states a marker does.
        map.eventsRelay.accept(0 to store)
        settle(10)
        // The choose button must be visible once a store is picked.
        val choose = map.view!!.findViewById<View>(R.id.map_controller_shop_choose_bottom)
        assertTrue(choose.isShown)
        choose.performClick()
        settle(20)
        // The chosen store's id is sent as value in a single PUT.
        assertEquals(listOf("PUT {\"value\":\"${store.id}\"}"), requests("/mp_api/v6/cart/shipping/store"))
    }

    @Test
    fun `job 31 - the delivery step's way chooser goes with the step's view and comes back with it`() {
        LocalServer.answer("/mp_api/v6/shipping/methods", """{"items":[{"type":"courier","name":"Courier","price":99,"available":true}]}""")
        val delivery = open(SparRoute.Delivery)
        delivery.findViewById<View>(R.id.shipping_method_input).performClick()
        settle(20)
        // Counts only the dialogs still showing, since getShownDialogs also keeps ones that were
        // shown before.
        fun showing() = org.robolectric.shadows.ShadowDialog.getShownDialogs().count { it.isShowing }
        // Opening the method chooser shows one dialog.
        assertEquals(1, showing())
        // another screen opens over the step: the step's view goes, and its chooser with it
        open(SparRoute.ShoppingCart())
        // Pushing the cart over the step closes that dialog.
        assertEquals(0, showing())
        // back on the step, its chooser shows again, once
        activity.onBackPressed()
        settle(40)
        // Popping back brings the dialog back exactly once, not twice.
        assertEquals(1, showing())
    }

    @Test
    fun `the orders history lists the orders and cancels one after the member confirms`() {
        // One page holding a single order; the detail path answers for the same order 12.
        LocalServer.answer("/mp_api/v6/orders", """{"pageable":{"page_number":1,"page_size":10,"total_elements":1},"orders":[$ORDER]}""")
        LocalServer.answer("/mp_api/v6/orders/12", ORDER_DETAIL)
        val screen = open(SparRoute.ShopOrdersHistory)
        assertEquals(activity.getString(R.string.shop_menu_orders_history), title(screen, R.id.orders_history_controller_toolbar))
        // The number comes from order_number, and the total is 150 formatted as rubles.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf(activity.getString(R.string.orders_history_controller_numero_sign, "A-12"),
            activity.getString(R.string.ruble_sum, "150,00"), activity.getString(R.string.orders_history_controller_cancel))))
        // job 33: the order is not rated yet, so its build and delivery marks are hidden
        assertFalse(screen.findViewById<View>(R.id.item_orders_history_build_rating_mark).isShown || screen.findViewById<View>(R.id.item_orders_history_delivery_rating_mark).isShown)
        assertApart(screen.findViewById(R.id.item_orders_history_number), screen.findViewById(R.id.item_orders_history_status),
            screen.findViewById(R.id.item_orders_history_total), screen.findViewById(R.id.item_orders_history_cancel_btn))
        assertTrue(takesTouch(screen.findViewById(R.id.item_orders_history_cancel_btn)))

        // The cancel button is clicked through its text, then the confirm dialog's positive
        // button.
        click(screen, activity.getString(R.string.orders_history_controller_cancel))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle(20)
        // The screen also reads order 12 with GETs, so only DELETE requests are kept: exactly one,
        // with an empty body.
        assertEquals(listOf("DELETE "), requests("/mp_api/v6/orders/12").filter { it.startsWith("DELETE") })
    }

    @Test
    fun `job 33 - an order's detail shows the total it was paid at`() {
        // The stand-in's order A-501: 2 x 79,90 and 45,00 of goods, 99,00 of delivery.
        val screen = open(SparRoute.PayOrderDetail(501))
        // 2 × 79,90 = 159,80; adding 45,00 gives 204,80, and delivery's 99,00 gives 303,80.
        assertEquals(screen.context.getString(R.string.ruble_sum, "303,80"), screen.findViewById<TextView>(R.id.totalValue).text.toString())
        assertApart(screen.findViewById(R.id.productCount), screen.findViewById(R.id.total), screen.findViewById(R.id.totalValue))
        // the shop's own words (its delivery and replacement options) read in Russian
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Курьер", "Позвоните мне")))
    }

    @Test
    fun `an order's detail repeats it into the cart`() {
        LocalServer.answer("/mp_api/v6/orders/12", ORDER_DETAIL)
        // The clone call answers with an empty body.
        LocalServer.answer("/mp_api/v6/orders/12/clone", "")
        val screen = open(SparRoute.PayOrderDetail(12))
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf(activity.getString(R.string.orders_history_controller_numero_sign, "A-12"),
            activity.getString(R.string.order_details_order_list, "1"), "Call me")))
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.controller_process_order_list)
        // A RecyclerView only has children for laid-out positions, so it scrolls to the last row,
        // where the repeat button is.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle(5)
        // single requires exactly one repeat row among the laid-out children.
        val repeat = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it is ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model.OrderRepeatModelView }
        click(repeat, activity.getString(R.string.order_repeat))
        settle(20)
        // Repeating sends one POST with an empty body, then the cart opens.
        assertEquals(listOf("POST "), requests("/mp_api/v6/orders/12/clone"))
        assertEquals("ShoppingCartController", top.javaClass.simpleName)
    }

    @Test
    fun `an order opened for rating sends the member's marks`() {
        LocalServer.answer("/mp_api/v6/orders/12", ORDER_DETAIL)
        LocalServer.answer("/mp_api/v6/orders/12/estimation", ORDER_DETAIL)
        // showEvaluation opens the rating dialog as soon as the page shows.
        open(SparRoute.PayOrderDetail(12, showEvaluation = true))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        val build = dialog.findViewById<android.widget.RatingBar>(R.id.evaluation_first)
        val delivery = dialog.findViewById<android.widget.RatingBar>(R.id.evaluation_second)
        assertApart(build, delivery, dialog.findViewById(R.id.ratingSend))
        // job 33: a finger on the 4th drawn star (one star is the bar's tile) gives 4
        val at = IntArray(2).also { build.getLocationInWindow(it) }
        // The x is the bar's left in the window plus its padding plus 3.5 star widths, which is
        // the middle of the fourth star; the y is the bar's vertical middle.
        tap(build, at[0] + build.paddingLeft + 3.5f * build.progressDrawable.intrinsicWidth, at[1] + build.height / 2f)
        assertEquals(4f, build.rating)
        // Setting rating in code is not a user change, so the listener is called by hand with
        // fromUser true.
        delivery.rating = 5f
        delivery.onRatingBarChangeListener.onRatingChanged(delivery, 5f, true)
        settle(5)
        assertTrue(takesTouch(dialog.findViewById(R.id.ratingSend)))
        dialog.findViewById<View>(R.id.ratingSend).performClick()
        settle(20)
        val body = requests("/mp_api/v6/orders/12/estimation").single()
        // The marks go out as build_quality 4 and delivery_quality 5.
        assertTrue(body, "\"build_quality\":4" in body && "\"delivery_quality\":5" in body)
    }

    @Test
    fun `a scanned barcode is looked up and opens the product's card`() {
        LocalServer.answer("/catalog/barcode", PRODUCT)
        LocalServer.answer("/catalog/products/31", PRODUCT)
        // The online shop's barcode search.
        val screen = open(SparRoute.BarcodeSearch(SparRoute.BarcodeSearch.ShopId.online))
        // the camera's decoder is not there under the host: the scan's result goes to the callback the screen gave the scanner
        val scanner = screen.findViewById<com.journeyapps.barcodescanner.DecoratedBarcodeView>(ru.ralvodex.dallavik.ui.shop.catalog.mvi.R.id.barcodeScanner)
        // The callback field is private to BarcodeView, so reflection opens it and reads the
        // instance the screen gave the scanner.
        val callback = com.journeyapps.barcodescanner.BarcodeView::class.java.getDeclaredField("callback")
            .apply { isAccessible = true }.get(scanner.barcodeView) as com.journeyapps.barcodescanner.BarcodeCallback
        // An EAN-13 result with no image is fed in as the scanner would deliver it.
        callback.barcodeResult(com.journeyapps.barcodescanner.BarcodeResult(
            com.google.zxing.Result("4601234567890", null, null, com.google.zxing.BarcodeFormat.EAN_13), null))
        settle(40)
        // The lookup sends the scanned code as the barcode query parameter.
        assertEquals("4601234567890", LocalServer.requestsTo("/catalog/barcode").single().requestUrl!!.queryParameter("barcode"))
        // The barcode answer is product 31, whose card then opens with its name.
        assertEquals("ProductCardController", top.javaClass.simpleName)
        assertTrue(texts(top.view).toString(), "Kefir 1%" in texts(top.view))
    }

    /**
     * Tests build variants of these JSON strings by replacement, so these exact substrings must
     * stay as they are: "\"available\":true", "\"id\":9", "\"product_id\":5", "[$ITEM]", the
     * shipping method's fields and the closing "}}".
     */
    companion object {
        /**
         * One measure unit: at least 1 and at most 10, in steps of 1.
         */
        const val UNIT = """{"current_type":1,"units":[{"max_quantity":10,"min_quantity":1,"step":1,"type":1}]}"""
        const val PRODUCT = """{"id":31,"measure_unit":$UNIT,"name":"Kefir 1%","price":{"value":60}}"""
        /**
         * Milk: quantity 2 at 75, so 150, which matches CART's total_price.
         */
        const val ITEM = """{"cart_product_unit":$UNIT,"quantity":2,"price":{"value":75},"product_id":5,"name":"Milk","id":9,"available":true}"""
        /**
         * The default cart: one product, no coupons, with a courier method, address, slot,
         * replacement option and customer already set, so every checkout step starts filled.
         */
        const val CART = """{"id":1,"min_total_price":0,"currency":"RUB","total_price":150,"coupons":[],"items":[$ITEM],
            "shipping_method":{"type":"courier","name":"Courier","price":99,"available":true},
            "shipping_address":{"city":"Town","street":"Main st","house":"1","full_address":"Town, Main st 1","short_address":"Main st 1"},
            "shipping_date":{"start_date":"2024-05-01T10:00:00","end_date":"2024-05-01T12:00:00"},
            "replacement_option_type":{"type":"call","text":"Call me"},
            "customer":{"full_name":"Ann Lee","phone":"+70000000000","email":"a@b.c"}}"""
        /**
         * Left without braces so the order list and the order detail share them, and the detail
         * can append its own fields.
         */
        const val ORDER_FIELDS = """"id":12,"order_number":"A-12","datetime_shipping":{"start_date":"2024-05-01T10:00:00","end_date":"2024-05-01T12:00:00"},
            "total_price":150,"items_count":2,"shipping_address":{"short_address":"Main st 1","full_address":"Town, Main st 1"},"status":1,"status_code":250,
            "status_name":"Assembling","shipping_method":{"type":"courier","name":"Courier","price":0},"status_color":"#00FF00","estimation":{},"estimation_type":"DELIVERED""""
        /**
         * An order as it appears in the history list.
         */
        const val ORDER = "{$ORDER_FIELDS}"
        /**
         * A card payment method with a return URL in its attributes.
         */
        const val PAY_CARD = """{"type":"card","attributes":{"return_url":"https://pay.example/ok"}}"""
        /**
         * Written as a bare field so it can be put into both the cart and the order detail.
         */
        const val CARD = """"payment_method":$PAY_CARD"""
        /**
         * The detail adds a replacement option, currency, customer, payment method and one Milk
         * row to the shared order fields.
         */
        const val ORDER_DETAIL = """{$ORDER_FIELDS,"replacement_option_type":{"type":"call","text":"Call me"},"currency":"RUB",
            "customer":{"full_name":"Ann Lee","phone":"+70000000000","email":"a@b.c"},
            $CARD,"items":[$ITEM]}"""
    }
}
