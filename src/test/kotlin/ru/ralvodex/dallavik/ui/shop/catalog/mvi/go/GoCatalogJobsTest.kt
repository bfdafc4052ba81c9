package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import android.graphics.Color
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.inOneRow
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.ui.routing.SparRoute
import stubs.server.Obj
import stubs.server.StandInServer
import stubs.server.obj

/** Jobs 35-36 of the express "Go" shop: learning about it, and browsing its catalogue and search. */
@RunWith(RobolectricTestRunner::class)
class GoCatalogJobsTest {


    private lateinit var activity: MainActivity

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
        activity.router!!.push(route)()
        frames()
        return activity.router!!.topController!!.view!!
    }

    /** Lets background work finish and the screen draw its frames (the looper's clock moves on). */
    private fun frames() {
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle(4)
    }

    private fun View.texts(out: MutableList<String> = mutableListOf()): List<String> {
        if (this is TextView && isShown && text.isNotEmpty()) out += text.toString()
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).texts(out)
        return out
    }

    private val unit = """{"current_type":1,"units":[{"max_quantity":10,"min_quantity":1,"step":1,"type":1}]}"""
    private fun product(id: Int, name: String) =
        """{"id":$id,"name":"$name","image":null,"measure_unit":$unit,"price":{"value":89.9},"promotion_tag":null,"favorite":false,"integral_rating":null}"""
    private val page = """{"page_number":1,"page_size":30,"total_elements":1}"""
    private val cart = """{"id":1,"min_total_price":0,"currency":"RUB","customer":{"full_name":"Ann","phone":"7","email":"a@b.c"},"items":[]}"""

    @Test
    fun `job 35 - the onboarding tells about the shop and its info page opens the shop's express page`() {
        val onboarding = open(SparRoute.GoShopOnboarding)
        assertTrue(onboarding.texts().toString(), onboarding.texts().isNotEmpty())
        assertApart(onboarding.findViewById(R.id.btn_close), onboarding.findViewById(R.id.description_top), onboarding.findViewById(R.id.btnNext))

        val info = open(SparRoute.GoShopInfo)
        val web = generateSequence(listOf(info)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().first()
        assertEquals("https://shop.example/express/info/", shadowOf(web).lastLoadedUrl)

        // the shop's home menu names its buttons
        enterShop()
        val menu = activity.router!!.topController!!.view!!.texts()
        assertTrue(menu.toString(), menu.containsAll(listOf(R.string.shop_menu_catalog, R.string.MA_promo_base_favorites, R.string.shop_menu_orders_history).map(activity::getString)))
        // the search bar's and the cart's icons have a size
        val bar = activity.router!!.topController!!.view!!.findViewById<View>(R.id.search_bar)
        assertApart(bar.findViewById<View>(R.id.searchView).findViewById(R.id.icon), bar.findViewById<View>(R.id.shopping_cart).findViewById(R.id.icon))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `job 35 - the home's service button opens the shop's questions page`() {
        enterShop()
        val info = activity.router!!.topController!!.view!!.findViewById<View>(R.id.service_buttons).findViewById<View>(R.id.info)
        assertTrue(takesTouch(info))
        tap(info)
        frames()
        assertEquals(SparRoute.GoShopFaq.path, activity.router!!.currentRouteName())
        val web = activity.router!!.topController!!.view!!.all().filterIsInstance<WebView>().first()
        assertEquals("https://shop.example/express/questions/", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun `job 35 - once the camera is refused for good, the settings dialog's button opens the app's settings, not the scanner`() {
        enterShop()
        val catalog = activity.router!!.topController!!.view!!
        // the member refuses the camera twice; the second time the dialog sends them to the settings
        repeat(2) {
            tap(catalog.findViewById(R.id.barcodeBtn))
            frames()
            activity.onRequestPermissionsResult(permissions.Permissions.REQUEST_CODE, arrayOf(android.Manifest.permission.CAMERA), intArrayOf(-1))
            frames()
        }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        frames()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        assertEquals(SparRoute.GoShopCatalog.path, activity.router!!.currentRouteName())
    }

    /** The toolbar's back arrow of the screen on top takes a touch and goes back to [to]. */
    private fun assertBackGoesTo(to: SparRoute = SparRoute.GoShopCatalog) {
        val back = activity.router!!.topController!!.view!!.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.back)
        assertTrue(takesTouch(back))
        tap(back)
        frames()
        assertEquals(to.path, activity.router!!.currentRouteName())
    }

    /** The way into the Go shop: its catalogue, which loads the member's Go cart the lists show quantities from. */
    private fun enterShop(cart: String = this.cart) {
        LocalServer.answer("/go_api/v1/cart", cart)
        open(SparRoute.GoShopCatalog)
    }

    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    @Test
    fun `job 36 - the product list of a category shows its products`() {
        enterShop()
        LocalServer.answer("/go_api/v1/catalog/products", """{"pageable":$page,"title":"Dairy","products":[${product(42, "Milk 1L")}],
            "categories":[{"context":"product","id":51,"image":null,"label":"Yogurt"}]}""")
        val screen = open(SparRoute.GoShopProductList(5))
        val request = LocalServer.requestsTo("/go_api/v1/catalog/products").single()
        assertEquals("1", request.requestUrl!!.queryParameter("page"))
        assertEquals("""{"category_id":5}""", request.body.readUtf8())
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Dairy", "Yogurt", "Milk 1L", activity.getString(R.string.ruble_sum, "89,90"))))
        val item = screen.all().first { it is ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelView }
        assertApart(screen.findViewById(R.id.toolbar), item.findViewById(R.id.name), item.findViewById(R.id.product_button))
        assertBackGoesTo()
    }

    @Test
    fun `job 36 - the category screen lists the shop's categories and a tap opens the category's products`() {
        enterShop()
        LocalServer.answer("/go_api/v1/catalog/products", """{"pageable":$page,"title":"Dairy","products":[${product(42, "Milk 1L")}]}""")
        LocalServer.answer("/go_api/v1/catalog/categories",
            """[{"context":"product","id":5,"image":null,"label":"Dairy"},{"context":"product","id":6,"image":null,"label":"Bread"}]""")
        val screen = open(SparRoute.GoShopCategory)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Dairy", "Bread")))

        val dairy = screen.all().first { v -> v is ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.list.GoCategoryListItemSimpleModelView && "Dairy" in v.texts() }
        assertApart(screen.findViewById(R.id.toolbar), dairy, screen.all().first { v -> v is ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.list.GoCategoryListItemSimpleModelView && "Bread" in v.texts() })
        assertTrue(takesTouch(dairy))
        dairy.performClick()
        frames()
        assertEquals(SparRoute.GoShopProductList(5).path, activity.router!!.currentRouteName())
        assertBackGoesTo(SparRoute.GoShopCategory)
        assertBackGoesTo()
    }

    @Test
    fun `job 36 - a search sends the member's query and shows the products found`() {
        enterShop()
        LocalServer.answer("/go_api/v1/catalog/search", """{"content":{"products":[${product(43, "Milk 2.5%")}]},"pageable":$page}""")
        val screen = open(SparRoute.GoSearch("milk"))
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("milk", "Milk 2.5%")))
        val found = screen.all().first { it is ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelView }
        assertApart(screen.findViewById(R.id.queryText), found.findViewById(R.id.name), found.findViewById(R.id.product_button))
        assertEquals("milk", LocalServer.requestsTo("/go_api/v1/catalog/search").last().requestUrl!!.queryParameter("query"))
        assertBackGoesTo()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `job 36 - the search bar invites a search and a search that finds nothing says so`() {
        enterShop()
        val catalog = activity.router!!.topController!!.view!!
        assertEquals(activity.getString(R.string.search_bar_placeholder), catalog.findViewById<TextView>(R.id.placeholder).hint.toString())
        assertApart(catalog.findViewById(R.id.placeholder), catalog.findViewById(R.id.shopping_cart), catalog.findViewById(R.id.address_view))
        assertTrue(takesTouch(catalog.findViewById(R.id.placeholder)))
        // the hint and the cart total are drawn in opaque colours
        assertEquals(0xFF, Color.alpha(catalog.findViewById<TextView>(R.id.placeholder).currentHintTextColor))
        assertEquals(0xFF, Color.alpha(catalog.findViewById<View>(R.id.shopping_cart).findViewById<TextView>(R.id.total).currentTextColor))
        // a tile of the deals' carousel shows its name, price and button apart
        val tile = catalog.all().first { it is ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelView }
        val words = listOf(R.id.name, R.id.price_for_unit, R.id.product_button).map { tile.findViewById<TextView>(it) }
        assertApart(*words.toTypedArray())
        words.forEach { assertTrue("${it.text} is cut", it.height >= it.layout.height) }

        LocalServer.answer("/go_api/v1/catalog/search", """{"content":{"products":[]},"pageable":$page}""")
        val screen = open(SparRoute.GoSearch("zzz"))
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf(R.string.nothing_found, R.string.search_nothing_found_text).map(activity::getString)))
        // the title first, its hint under it
        assertTrue(screen.findViewById<View>(R.id.nothingFoundTitle).bottom <= screen.findViewById<View>(R.id.nothingFoundText).top)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `job 36 - a product sold by weight and by the piece switches its unit on its card`() {
        // the member's Go cart is the stand-in's, delivered to an address in its city
        (StandInServer.state.data["go"] as Obj).obj("by_member").obj("7")["cart"] =
            mutableMapOf<String, Any?>("id" to 1L, "address" to mutableMapOf("city" to "Ташкент", "street" to "ул. Навои", "house" to "12"))
        open(SparRoute.GoShopCatalog)
        // the stand-in's apples are sold both ways, by weight first
        val list = open(SparRoute.GoShopProductList(7))
        tap(list.all().first { it is ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelView })
        frames()
        val card = activity.router!!.topController!!.view!!
        val switch = card.findViewById<ru.ralvodex.dallavik.ui.core.belmelor.BelmeLor>(R.id.productCountWeightSwitch)
        assertTrue(switch.isChecked)
        val pieces = switch.findViewById<View>(R.id.offTrigger)
        assertTrue(takesTouch(pieces))
        tap(pieces)
        frames()
        assertFalse(switch.isChecked)
        assertEquals(activity.getString(R.string.product_card_average_weight_one_unit_go, "0.2"), card.findViewById<TextView>(R.id.productCountText).text.toString())
        // a product card reads images, name, price; its switch's sides lie in one row, each word with room before its side's edge
        val (image, name, price) = listOf(R.id.productImageCarousel, R.id.productTitle, R.id.productPrice).map { card.findViewById<View>(it) }
        assertTrue(image.bottom <= name.top && name.bottom <= price.top)
        // its back, favourite and share lie in one row
        val (back, favorite, share) = listOf(R.id.backButton, R.id.buttonFavorite, R.id.shareButton).map { card.findViewById<View>(it) }
        assertTrue(back.top == share.top && favorite.top == share.top && back.right <= favorite.left && favorite.right <= share.left)
        val kilos = switch.findViewById<TextView>(R.id.onTrigger)
        assertTrue(inOneRow(pieces, kilos))
        listOf(pieces as TextView, kilos).forEach { assertTrue(it.text.toString(), it.compoundPaddingRight > 0) }
        // added by the piece, it is in the cart by the piece at the piece's price (0.2 kg at 99,90 a kg); switched there, by weight
        tap(card.findViewById(R.id.addToCartButton))
        settle(40)
        frames()
        assertTrue(card.texts().toString(), activity.getString(R.string.product_in_cart_item_text, "1") in card.texts())
        val cartScreen = open(SparRoute.GoShoppingCart())
        assertTrue(cartScreen.texts().toString(), activity.getString(R.string.ruble_sum, "19,98") in cartScreen.texts())
        // the cart line's switch too lies in one row
        val toggle = cartScreen.findViewById<View>(R.id.item_shopping_cart_pieces_weight_toggle)
        val (on, off) = listOf(R.id.onTrigger, R.id.offTrigger).map { toggle.findViewById<View>(it) }
        assertTrue(inOneRow(on, off))
        tap(off)
        settle(40)
        frames()
        assertTrue(cartScreen.texts().toString(), activity.getString(R.string.ruble_sum, "99,90") in cartScreen.texts())
    }

    @Test
    fun `job 36 - a product opened from the list is added to the cart from its card`() {
        // a member whose address lies in the delivery area; the shop names its limit of lines (a cart
        // without one reads back from the local store as a limit of 0, see the report)
        val shopCart = cart.replace("{\"id\":1,", "{\"id\":1,\"products_limit\":50,\"delivery_available\":true,\"shipping_address\":{\"full_address\":\"C, S 1\",\"short_address\":\"S 1\"},")
        enterShop(shopCart)
        LocalServer.answer("/go_api/v1/catalog/products", """{"pageable":$page,"title":"Dairy","products":[${product(42, "Milk 1L")}]}""")
        LocalServer.answer("/go_api/v1/catalog/products/42", """{"id":42,"name":"Milk 1L","measure_unit":$unit,"price":{"value":89.9},"info":"Fresh milk"}""")
        // the shop answers the synced cart with the product as this test's catalogue has it
        LocalServer.answer("/go_api/v1/cart/products", shopCart.replace("\"items\":[]", """"items":[{"cart_product_unit":$unit,"quantity":1,
            "price":{"value":89.9},"product_id":42,"name":"Milk 1L","id":420,"available":true}]"""))
        val list = open(SparRoute.GoShopProductList(5))
        // a touch at the row's centre opens the product's card (the favourite heart lies aside)
        tap(list.all().first { it is ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common.GoProductItemModelView })
        frames()
        assertEquals(SparRoute.GoProductCard(null, 42).path, activity.router!!.currentRouteName())
        val card = activity.router!!.topController!!.view!!
        assertTrue(card.texts().toString(), "Milk 1L" in card.texts())
        assertTrue(card.texts().toString(), activity.getString(R.string.product_card_specifications) in card.texts())
        // the product has no composition, so its title ("Состав") does not show
        assertFalse(card.texts().toString(), activity.getString(R.string.product_card_composition) in card.texts())
        // nor has it recommendations, so "Рекомендуем" does not show
        assertFalse(card.texts().toString(), activity.getString(R.string.product_card_recommendations) in card.texts())
        assertApart(card.findViewById(R.id.backButton), card.findViewById(R.id.content), card.findViewById(R.id.productCardButtons))
        // the price description's text sits in the container the card shows and hides (hidden while loading)
        assertEquals(R.id.productPriceDescription, (card.findViewById<View>(R.id.productPriceDescriptionText).parent as View).id)
        // and it has words
        assertTrue(card.findViewById<TextView>(R.id.productPriceDescriptionText).let { it.isShown && it.text.isNotBlank() })

        card.findViewById<View>(R.id.addToCartButton).performClick()
        // the cart is synced 1.5 s after the last change, and the button waits for that
        settle(40)
        frames()
        // The card's button now tells how much of the product is in the cart.
        assertTrue(card.texts().toString(), activity.getString(R.string.product_in_cart_kilo_text, "1") in card.texts())
        // the button is drawn on its own background; it and the card's -/+ take a touch
        assertNotNull(card.findViewById<View>(R.id.addToCartButton).background)
        listOf(R.id.addToCartButton, R.id.decrementButton, R.id.incrementButton).forEach { assertTrue(takesTouch(card.findViewById(it))) }
        // the - and + lie in one row, the button between them
        val (minus, plus) = listOf(R.id.decrementButton, R.id.incrementButton).map { card.findViewById<View>(it) }
        assertTrue(inOneRow(minus, plus))
    }
}
