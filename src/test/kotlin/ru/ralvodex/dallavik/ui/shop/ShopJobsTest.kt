/*
 * Drives the app's shop screens end to end under Robolectric against a local mock server. Each
 * test registers JSON answers for the paths it needs, then reaches a screen either through the
 * delivery tab or by pushing a route on the activity's router. It lets the UI settle and checks
 * texts, layout relations and the route shown. The @Before method starts the server with loyalty,
 * experiments and cart answers, signs in and builds MainActivity, so each test begins on the
 * member tabs with a one-line cart. Helpers find a view by its text and climb to a clickable
 * parent, and tabContent reads whichever page the tabs currently host.
 */
package ru.ralvodex.dallavik.ui.shop

import android.content.DialogInterface
import android.content.Intent
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryController
import android.view.View
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.Toolbar
import stubs.server.StandInServer
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.PromotionShowAllModelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import okhttp3.mockwebserver.MockResponse
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.DEEPLINK_MARKETPLACE
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.inOneRow
import ru.ralvodex.dallavik.testing.boundItems
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.readsOn
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.visibleTexts
import ru.ralvodex.dallavik.R as AppR
import ru.ralvodex.dallavik.ui.authorized.mvi.R
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R as CatalogR
import ui.shop.multiselect.MultipleSelectBottomSheet

/** The online shop's jobs: choose the service, browse, search, card, favourites, cart, checkout, pay, orders, help. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {

    /**
     * Assigned in host() before each test. The helpers and tests reach its router, scope and views
     * through it.
     */
    private lateinit var activity: MainActivity

    /**
     * Runs before each test. The loyalty, experiments and cart answers are registered before the
     * activity is built, so requests made during startup can be answered. The cart holds one
     * product line of quantity 2 at 75, total 150. The shop home reads this as a 150 sum, and the
     * cart screen reads it as a size of (1).
     */
    @Before
    fun host() {
        LocalServer.start()
        LocalServer.answer("/v1/user/loyalty/", """{"data":{"cards":[]}}""")
        LocalServer.answer("/user/experiments", """{"data":{"experiments":[]}}""")
        // The cart line splices UNIT in through a template, so its quantity bounds are those of
        // the companion's measure unit: min 1, max 10, step 1.
        LocalServer.answer("/mp_api/v6/cart", """{"id":1,"min_total_price":0,"currency":"RUB","total_price":150,
            "coupons":[],"items":[{"cart_product_unit":$UNIT,"quantity":2,"price":{"value":75},"product_id":5,
            "name":"Milk","id":9,"available":true}],"customer":{"full_name":"Ann Lee","phone":"+70000000000","email":"a@b.c"}}""")
        // prepareHost and signIn both run before buildActivity, so the activity is created after
        // them.
        prepareHost()
        signIn()
        // setup() takes the activity through create, start and resume. settle(40) then gives
        // startup more rounds than most later steps get.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        // the wallet's agreement opens over the member tabs; the member closes it
        if (activity.router!!.currentRouteName() != SparRoute.AuthorizedTabs.path) activity.onBackPressed()
        // Settles after the possible back press, so the tabs are the current route before any test
        // step runs.
        settle(10)
    }

    /**
     * Collects each TextView's text under the view, depth first in child order. A null view or a
     * non-text leaf yields nothing, so texts(null) is an empty list. Callers only test membership,
     * so order and repeats do not matter to them.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first text view under [v] that reads [text]. */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /**
     * Finds the first view reading the text, then climbs parents until one has a click listener,
     * because rows may keep the listener on a container rather than the TextView. It throws if the
     * text is absent (the !!), or if no ancestor up to a non-View parent has a listener (the
     * cast).
     */
    private fun click(view: View, text: String) {
        var target = find(view, text)!!
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    /**
     * The controller on top of the first child router of the top controller, that is, the page the
     * member tabs show. As a getter it is read afresh on each use. For example, it is
     * MarketPlaceController after the catalog button is tapped, and CatalogController after the
     * online service is chosen.
     */
    private val tabContent get() = activity.router!!.topController.childRouters.first().backstack.last().controller

    /**
     * The value push returns is invoked at once to perform the push. After settling, the top
     * controller is the pushed screen, and its view is returned. That view is non-null only once
     * the screen has been attached.
     */
    private fun open(route: SparRoute, rounds: Int = 40): View {
        activity.router!!.push(route)()
        settle(rounds)
        return activity.router!!.topController.view!!
    }

    /**
     * Registers one service with the id online, opens the catalog tab and taps the service by its
     * name. It then settles 90 rounds so the shop home and its requests finish. Tests calling it
     * find CatalogController in tabContent afterwards.
     */
    private fun openOnlineShop() {
        LocalServer.answer("/go_api/v1/services", """{"address":{"full_address":"Main st 1"},"services":[
            {"service_id":"online","service_name":"Online shop","service_description":"Delivery tomorrow"}]}""")
        activity.findViewById<View>(R.id.authorized_main_catalog_button).performClick()
        settle(20)
        click(tabContent.view!!, "Online shop")
        settle(90)
    }

    /**
     * The service list must show the delivery string together with the service's name and
     * description. The name must lie apart from the header and from its description, and the
     * nearest clickable ancestor of the name must take a touch.
     */
    @Test
    fun `the delivery tab offers the shop services and opens the online store`() {
        LocalServer.answer("/go_api/v1/services", """{"address":{"full_address":"Main st 1"},"services":[
            {"service_id":"online","service_name":"Online shop","service_description":"Delivery tomorrow"}]}""")
        activity.findViewById<View>(R.id.authorized_main_catalog_button).performClick()
        settle(20)
        assertEquals("MarketPlaceController", tabContent.javaClass.simpleName)
        assertTrue(texts(tabContent.view).containsAll(listOf(activity.getString(R.string.delivery), "Online shop", "Delivery tomorrow")))
        val service = find(tabContent.view!!, "Online shop")!!
        assertApart(tabContent.view!!.findViewById(CatalogR.id.header), service, find(tabContent.view!!, "Delivery tomorrow")!!)
        // generateSequence walks from the name up through its parents. The first one with a
        // listener is the view that click() would press.
        assertTrue(takesTouch(generateSequence(service) { it.parent as? View }.first { it.hasOnClickListeners() }))

        // Tapping the service replaces the tab's page. tabContent sees the new page because it
        // reads the backstack again.
        click(tabContent.view!!, "Online shop")
        settle(20)
        assertEquals("CatalogController", tabContent.javaClass.simpleName)
    }

    /**
     * Checks that the tab keeps the very same page instance through a marketplace link and a trip
     * to the cart and back.
     */
    @Test
    fun `job 26 - the shop tab keeps its page when a link to the shop choice comes while it shows it`() {
        LocalServer.answer("/go_api/v1/services", """{"address":{"full_address":"Main st 1"},"services":[
            {"service_id":"online","service_name":"Online shop","service_description":"Delivery tomorrow"}]}""")
        activity.findViewById<View>(R.id.authorized_main_catalog_button).performClick()
        settle(20)
        val shown = tabContent
        assertEquals("MarketPlaceController", shown.javaClass.simpleName)
        // a link to the shop choice, which the tab already shows
        activity.scope!!.getInstance(DeeplinksModel::class.java).startPending(DEEPLINK_MARKETPLACE)
        settle(20)
        // the cart opens over the tabs; back on them, the tab shows the same page
        open(SparRoute.ShoppingCart())
        activity.onBackPressed()
        settle(20)
        // Reference equality is used here, so a newly built MarketPlaceController would fail even
        // if it showed the same texts.
        assertTrue(tabContent === shown)
    }

    @Test
    fun `the online store shows the catalogue's categories and the cart total`() {
        // No categories, but a promo labelled Weekly offers and a title. The home must show both,
        // plus the cart total from host() formatted through ruble_sum with "150".
        LocalServer.answer("/catalog/categories", """{"categories":[],"default_list_view_type":"list",
            "list_switcher_visible":true,"promo":{"context":"p","id":2,"label":"Weekly offers","products_count":4},"title":"Catalogue"}""")
        LocalServer.answer("/catalog/promotions", """{"expanded":false,"promotions":[],"title":"Offers"}""")
        openOnlineShop()
        val shown = texts(tabContent.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Catalogue", "Weekly offers", activity.getString(R.string.ruble_sum, "150"))))
        // the shop menu's four buttons
        assertTrue(shown.toString(), listOf(R.string.shop_menu_catalog, R.string.MA_promo_base_favorites, R.string.shop_menu_orders_history,
            R.string.shop_menu_how_to_buy).all { activity.getString(it) in shown })
        // Climbs from the catalog button's text to the view whose id is catalog. That view's
        // parent is the row holding all four menu buttons, so their ids are looked up inside it.
        val menu = generateSequence(find(tabContent.view!!, activity.getString(R.string.shop_menu_catalog))) { it.parent as? View }.first { it.id == CatalogR.id.catalog }.parent as View
        // The cart and the four menu buttons, taken from that row in id order, must not overlap
        // one another.
        assertApart(tabContent.view!!.findViewById(CatalogR.id.shopping_cart), *listOf(CatalogR.id.catalog, CatalogR.id.favorite, CatalogR.id.history, CatalogR.id.howToBuy).map { menu.findViewById<View>(it) }.toTypedArray())
        // job 27: the search bar's barcode search takes a touch
        assertTrue(takesTouch(tabContent.view!!.findViewById(CatalogR.id.barcodeBtn)))
        // the search bar's and the cart's icons have a size; the bar's icon, words and barcode lie in one row
        val search = tabContent.view!!.findViewById<View>(CatalogR.id.searchView)
        // The search icon, the placeholder, the barcode button and the cart's own icon must each
        // lie apart.
        assertApart(search.findViewById(CatalogR.id.icon), search.findViewById(CatalogR.id.placeholder), search.findViewById(CatalogR.id.barcodeBtn),
            tabContent.view!!.findViewById<View>(CatalogR.id.shopping_cart).findViewById(CatalogR.id.icon))
        // The barcode button's top lying above the icon's bottom means their vertical extents
        // overlap. That overlap is how this check places them in one row.
        assertTrue(search.findViewById<View>(CatalogR.id.barcodeBtn).top < search.findViewById<View>(CatalogR.id.icon).bottom)
        // the empty bar shows no clear
        assertFalse(search.findViewById<View>(CatalogR.id.clearBtn).isShown)
    }

    /**
     * A fixed width, height and density, so the deal rows and tiles lay out the same way on each
     * run.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `job 26 - the shop home lists its categories and, opened, its deals one under another`() {
        openOnlineShop()
        val home = tabContent.view!!
        // Only ViewGroup children count as category tiles. The count is passed as the message, so
        // a failure reports it.
        val categories = home.findViewById<ViewGroup>(CatalogR.id.categoryList).children.filterIsInstance<ViewGroup>().toList()
        assertTrue(categories.size.toString(), categories.size > 1)
        assertApart(*categories.toTypedArray())
        // The deals section is opened by its label. Its rows are then the children of the
        // promotion view.
        click(home, "Предложения")
        settle(20)
        val deals = home.findViewById<ViewGroup>(CatalogR.id.promotion).children.toList()
        assertTrue(deals.size.toString(), deals.size > 3)
        assertApart(*deals.toTypedArray())
        // scrolled down, the last deal's "show all" comes on screen and takes a touch
        home.findViewById<NestedScrollView>(CatalogR.id.content).fullScroll(View.FOCUS_DOWN)
        settle()
        // mapNotNull skips rows without a show-all button, and the last row that has one is
        // checked.
        assertTrue(takesTouch(deals.mapNotNull { it.findViewById<View?>(CatalogR.id.showAllBtn) }.last()))
        // the last deal's carousel, scrolled to its end, shows its "show all" tile with words on it
        val deal = deals.last { it.findViewById<View?>(CatalogR.id.showAllBtn) != null } as ViewGroup
        // single() demands exactly one RecyclerView directly inside the deal row, and throws
        // otherwise.
        val carousel = deal.children.filterIsInstance<RecyclerView>().single()
        // itemCount - 1 is the last adapter position, where the show-all tile is expected.
        carousel.scrollToPosition(carousel.adapter!!.itemCount - 1)
        settle()
        // children holds only attached item views, so the tile can be found only after the scroll.
        // single() throws if no such tile, or more than one, is attached.
        val tile = carousel.children.single { it is PromotionShowAllModelView }
        assertTrue(tile.findViewById<TextView>(CatalogR.id.text).let { it.isShown && it.text.isNotBlank() })
        // its words read on the tile's tint
        assertTrue(listOf(CatalogR.id.text, CatalogR.id.openAllBtn).all {
            // The tile's default tint colour is wrapped in a ColorDrawable. It serves as the
            // background against which both the text colour and the button's text colour are
            // judged.
            readsOn(tile.findViewById<TextView>(it).currentTextColor, ColorDrawable(tile.backgroundTintList!!.defaultColor)) })
    }

    /**
     * Category 1 is opened with the flag false. The filter and sort controls must show apart from
     * the toolbar and the list, and sort must take a touch.
     */
    @Test
    fun `job 26 - a category's products offer the sortings and the filters that they allow`() {
        openOnlineShop()
        val screen = open(SparRoute.ShopProductList(1, false))
        // The dairy products have prices and brands to filter by.
        assertTrue(screen.findViewById<View>(CatalogR.id.filter).isShown)
        assertApart(screen.findViewById(CatalogR.id.toolbar), screen.findViewById(CatalogR.id.list), screen.findViewById(CatalogR.id.sort), screen.findViewById(CatalogR.id.filter))
        assertTrue(takesTouch(screen.findViewById(CatalogR.id.sort)))

        screen.findViewById<View>(CatalogR.id.sort).performClick()
        settle(20)
        // The newest dialog is the sort sheet, and its decor view holds the option texts checked
        // next.
        val sheet = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Сначала популярные", "Сначала дешевле", "Сначала дороже")))
    }

    @Test
    fun `a text search lists the products found`() {
        // One product, one element in total. The screen must send the route's text as the query
        // parameter and list that product below the toolbar.
        LocalServer.answer("/catalog/search", """{"content":{"products":[$PRODUCT]},
            "pageable":{"page_number":1,"page_size":30,"total_elements":1}}""")
        openOnlineShop()
        val screen = open(SparRoute.Search("kefir"))
        // last() reads the most recent request made to the search path.
        assertEquals("kefir", LocalServer.requestsTo("/catalog/search").last().requestUrl!!.queryParameter("query"))
        assertTrue(texts(screen).toString(), "Kefir 1%" in texts(screen))
        assertApart(screen.findViewById(CatalogR.id.toolbar), find(screen, "Kefir 1%")!!)
    }

    @Test
    fun `a text search without matches says nothing was found`() {
        // An empty page with zero elements makes the nothingFound view VISIBLE. This test pushes
        // the search route without opening the shop first.
        LocalServer.answer("/catalog/search", """{"content":{"products":[]},"pageable":{"page_number":1,"page_size":30,"total_elements":0}}""")
        val screen = open(SparRoute.Search("plum"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(ru.ralvodex.dallavik.ui.shop.catalog.mvi.R.id.nothingFound).visibility)
        assertApart(screen.findViewById(CatalogR.id.toolbar), screen.findViewById(CatalogR.id.nothingFound))
    }

    /**
     * The products answer is built per request. When the body names brand-a, it returns only
     * PRODUCT with a total of 1 and brand-a selected. Otherwise it returns both products with a
     * total of 2 and nothing selected. Reading a clone of the body leaves the recorded body unread
     * for the check at the end.
     */
    @Test
    fun `a filter applied to a category's products lists the products it keeps`() {
        // the category's answer lists a brand filter; with the brand chosen only its product stays
        LocalServer.answer("/catalog/products") { request ->
            val chosen = request.body.clone().readUtf8().contains("\"brand-a\"")
            // Example: the first load carries no brand, so chosen is false and both Kefir 1% and
            // Milk 3% show. After submitting, chosen is true and only Kefir 1% comes back.
            MockResponse().setHeader("Content-Type", "application/json").setBody("""{"title":"Milk",
                "pageable":{"page_number":1,"page_size":30,"total_elements":${if (chosen) 1 else 2}},
                "filters":[{"id":"brand","type":"drop_down_multiple","label":"Brand","placeholder":"Any",
                "selected":[${if (chosen) "\"brand-a\"" else ""}],"variants":[{"id":"brand-a","label":"Farm A"},{"id":"brand-b","label":"Farm B"}]}],
                "products":[${if (chosen) PRODUCT else "$PRODUCT,$OTHER_PRODUCT"}]}""")
        }
        openOnlineShop()
        val list = open(SparRoute.ShopProductList(11, false))
        assertTrue(texts(list).toString(), "Milk 3%" in texts(list))
        list.findViewById<View>(CatalogR.id.filter).performClick()
        settle()
        // The filter screen is now the top controller. Its toolbar title must be the filter menu
        // string, and the brand row and the submit button must lie apart from it.
        val filters = activity.router!!.topController.view!!
        assertEquals(activity.getString(AppR.string.history_menu_filter), filters.findViewById<Toolbar>(CatalogR.id.toolbar).title)
        assertApart(filters.findViewById(CatalogR.id.toolbar), find(filters, "Brand")!!, filters.findViewById(CatalogR.id.submit))
        assertTrue(takesTouch(filters.findViewById(CatalogR.id.submit)))
        // the row's chevron leaves the tap to the row, which opens the brand sheet
        tap(generateSequence(find(filters, "Brand")) { it.parent as? View }
            .first { it is ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models.FilterTextModelView }
            .findViewById(CatalogR.id.imageButton))
        settle()
        // The brand sheet is the newest dialog. The cast to MultipleSelectBottomSheet gives access
        // to its binding and throws if another kind of dialog is on top.
        val sheet = ShadowDialog.getLatestDialog() as MultipleSelectBottomSheet
        // A local finder for the Farm A variant, which shadows the class's find inside this test.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Farm A") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Choosing Farm A and confirming updates the filter screen. Its submit then sends the
        // request that the answer above checks for brand-a.
        find(sheet.binding.root)!!.performClick()
        sheet.binding.productFilterConfirmButton.performClick()
        settle()
        // Submit is looked up again on the current top controller after the sheet has closed.
        activity.router!!.topController.view!!.findViewById<View>(CatalogR.id.submit).performClick()
        settle(40)

        // The last products request body must name brand-a, which shows the choice reached the
        // server.
        assertTrue(LocalServer.requestsTo("/catalog/products").last().body.readUtf8().contains("brand-a"))
        val shown = texts(activity.router!!.topController.view)
        // The kept product must show and the other must be gone.
        assertTrue(shown.toString(), "Kefir 1%" in shown && "Milk 3%" !in shown)
    }

    @Test
    fun `the filters of a category whose products all cost the same show its price range`() {
        // A range filter whose min, max and both selected ends are all 60.
        LocalServer.answer("/catalog/products", """{"title":"Milk","pageable":{"page_number":1,"page_size":30,"total_elements":1},
            "filters":[{"id":"price","type":"range","label":"Price","min":60,"max":60,"min_selected":60,"max_selected":60}],"products":[$PRODUCT]}""")
        openOnlineShop()
        open(SparRoute.ShopProductList(11, false)).findViewById<View>(CatalogR.id.filter).performClick()
        settle()
        val filters = activity.router!!.topController.view!!
        // Draws the filter screen once onto an ARGB_8888 bitmap of its own size, which runs its
        // draw pass before the texts are read. createBitmap throws on a zero width or height, so
        // the screen must already be laid out.
        filters.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(filters.width, filters.height, android.graphics.Bitmap.Config.ARGB_8888)))
        // Both the price label and the single value 60 must show.
        assertTrue(texts(filters).toString(), texts(filters).containsAll(listOf("Price", "60")))
    }

    @Test
    fun `a product card shows the product's name and price`() {
        // Product 31 priced at 60, which the card must show through ruble_sum as "60,00", with two
        // decimals and a comma.
        LocalServer.answer("/catalog/products/31", """{"id":31,"measure_unit":$UNIT,"name":"Kefir 1%","price":{"value":60}}""")
        openOnlineShop()
        val screen = open(SparRoute.ProductCard(null, 31))
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Kefir 1%", activity.getString(R.string.ruble_sum, "60,00"))))
        assertApart(screen.findViewById(CatalogR.id.backButton), screen.findViewById(CatalogR.id.content))
    }

    /**
     * No card answer is registered in this test, so the card shows what the local server holds for
     * product 31.
     */
    @Test
    fun `a product card with properties lists them under their title`() {
        openOnlineShop()
        val screen = open(SparRoute.ProductCard(null, 31))
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf(activity.getString(R.string.product_card_specifications), "Жирность", "1%")))
        // job 28: the card reads from its images to its name, then its price
        val (images, name, price) = listOf(CatalogR.id.productImageCarousel, CatalogR.id.productTitle, CatalogR.id.productPrice).map { screen.findViewById<View>(it) }
        assertApart(images, name, price)
        // Strictly increasing tops put the images above the name and the name above the price.
        assertTrue(images.top < name.top && name.top < price.top)
        // job 28: the stand-in kefir has no composition nor rating, so neither line shows; a piece's average weight reads in kg
        assertFalse(screen.findViewById<View>(CatalogR.id.productCompositionTitle).isShown || screen.findViewById<View>(CatalogR.id.ratingText).isShown)
        // job 28: the kefir has a description, so the card shows its price note, in words
        assertTrue(screen.findViewById<TextView>(CatalogR.id.productPriceDescription).let { it.isShown && it.text.isNotBlank() })
        // The weight label must equal the one-unit string formatted with "0.9".
        assertEquals(activity.getString(R.string.shopping_cart_average_weight_one_unit, "0.9"),
            screen.findViewById<TextView>(CatalogR.id.productAverageWeightLabel).text.toString())
        // job 28: once the kefir is in the cart, its - and + take a touch, in one row with the button between
        screen.findViewById<View>(CatalogR.id.addToCartButton).performClick()
        settle(20)
        val minus = screen.findViewById<View>(CatalogR.id.decrementButton)
        val plus = screen.findViewById<View>(CatalogR.id.incrementButton)
        assertTrue(takesTouch(minus) && takesTouch(plus))
        // inOneRow compares only the minus and plus buttons. The button between them is not
        // passed.
        assertTrue(inOneRow(minus, plus))
    }

    @Test
    fun `favourite products are listed`() {
        // The favourites answer holds PRODUCT alone, on a one-element page.
        LocalServer.answer("/mp_api/v6/favorites", """{"items":[$PRODUCT],"pageable":{"page_number":1,"page_size":30,"total_elements":1}}""")
        openOnlineShop()
        val screen = open(SparRoute.Favorite)
        assertTrue(texts(screen).toString(), "Kefir 1%" in texts(screen))
        assertApart(screen.findViewById(CatalogR.id.toolbar), find(screen, "Kefir 1%")!!)
        // The toolbar title is the app-wide favourites string, looked up through AppR.
        assertEquals(activity.getString(AppR.string.MA_promo_base_favorites), screen.findViewById<Toolbar>(CatalogR.id.toolbar).title)
    }

    @Test
    fun `the cart shows its size and total for checkout`() {
        // No answer is set here, so the cart is the one from host(). The heading shows (1), the
        // number of lines, not the line's quantity of 2. The checkout button shows the 150 total
        // as "150,00".
        val screen = open(SparRoute.ShoppingCart())
        assertEquals("ShoppingCartController", activity.router!!.topController.javaClass.simpleName)
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf(activity.getString(R.string.shopping_cart_my_shopping_cart) + " (1)",
            activity.getString(R.string.shopping_cart_checkout, activity.getString(R.string.ruble_sum, "150,00")))))
    }

    @Test
    fun `checkout's contact step shows the member's saved contacts`() {
        // One saved customer. The contact step must request the customers path and show the saved
        // name.
        LocalServer.answer("/mp_api/v6/customers", """{"items":[{"full_name":"Ann Lee","phone":"+70000000000","email":"a@b.c"}]}""")
        val screen = open(SparRoute.DeliveryContact)
        assertTrue(LocalServer.requestsTo("/mp_api/v6/customers").isNotEmpty())
        // any() with a substring test accepts the name inside a longer text.
        assertTrue(texts(screen).toString(), texts(screen).any { "Ann Lee" in it })
    }

    @Test
    fun `a paid order leads to the payment success screen over the orders history`() {
        // A paid status with an amount of 150.5. The route must become PaymentSuccess with
        // "150.50", two decimals, and the CARD method.
        LocalServer.answer("/orders/12/payment/status", """{"type":"paid","payment_amount":150.5}""")
        open(SparRoute.PaymentStatus(12))
        assertEquals(SparRoute.PaymentSuccess("150.50", ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType.CARD).path,
            activity.router!!.currentRouteName())
        // The orders history must sit in the router's stack below the success screen.
        assertTrue(activity.router!!.contains(SparRoute.ShopOrdersHistory))
        val success = activity.router!!.topController!!.view!!
        assertApart(success.findViewById(AppR.id.controller_payment_success_close), success.findViewById(AppR.id.controller_payment_success_title),
            success.findViewById(AppR.id.controller_payment_success_next_btn))
    }

    @Test
    fun `the orders history asks for the member's first page of orders and shows their status`() {
        // One order with status code 200 and the name Delivered, on page 1 of 10.
        LocalServer.answer("/mp_api/v6/orders", """{"pageable":{"page_number":1,"page_size":10,"total_elements":1},"orders":[
            {"id":12,"order_number":"A-12","datetime_shipping":{"start_date":"2024-05-01T10:00:00","end_date":"2024-05-01T12:00:00"},
            "total_price":150,"items_count":2,"shipping_address":{"short_address":"Main st 1"},"status":1,"status_code":200,"status_name":"Delivered",
            "shipping_method":{"type":"courier","name":"Courier","price":0},"status_color":"#00FF00",
            "estimation":{},"estimation_type":"none"}]}""")
        val screen = open(SparRoute.ShopOrdersHistory)
        assertEquals("OrdersHistoryController", activity.router!!.topController.javaClass.simpleName)
        // single() also requires that exactly one orders request was made, and its page parameter
        // must be "1".
        assertEquals("1", LocalServer.requestsTo("/mp_api/v6/orders").single().requestUrl!!.queryParameter("page"))
        // the order's status under its title
        val order = boundItems(screen.findViewById(CatalogR.id.orders_history_controller_recycler_view)).flatMap(::visibleTexts)
        assertTrue(order.toString(), order.containsAll(listOf(activity.getString(R.string.unknown_status_title), "Delivered")))
    }

    @Test
    fun `the online store help loads its help page`() {
        val screen = open(SparRoute.ShopHelp)
        // Robolectric's WebView shadow records the last URL loaded, which is compared with the
        // expected help address.
        val web = screen.findViewById<android.webkit.WebView>(ru.ralvodex.dallavik.ui.shop.mvi.R.id.controller_shop_help_webview)
        assertEquals("https://members.example/shop/help", org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)
        assertEquals(activity.getString(AppR.string.shop_menu_how_to_buy),
            screen.findViewById<Toolbar>(ru.ralvodex.dallavik.ui.shop.mvi.R.id.controller_shop_help_toolbar).title)
    }

    /**
     * Counts the category requests after the shop opens. It then swaps in a cart answer with
     * another short address and no items, and asks the home's cart model to refresh. A higher
     * count afterwards shows that the address change made the home reload its categories.
     */
    @Test
    fun `job 26 - another delivery address asks for the new shop's categories`() {
        openOnlineShop()
        val asked = LocalServer.requestsTo("/catalog/categories").size
        LocalServer.answer("/mp_api/v6/cart", """{"id":1,"min_total_price":0,"currency":"RUB","total_price":0,"coupons":[],"items":[],
            "customer":{"full_name":"Ann Lee","phone":"+70000000000","email":"a@b.c"},
            "shipping_method":{"type":"courier","name":"Courier","price":0,"available":true},"shipping_address":{"short_address":"Main st 2"}}""")
        (tabContent as ScopedMviController<*, *, *>).screenScope.getInstance(ShoppingCartCatalogModel::class.java).refreshMyShoppingCart()
        settle(60)
        assertTrue(LocalServer.requestsTo("/catalog/categories").size > asked)
    }

    @Test
    fun `job 26 - the promo deal's show all lists its categories and a row opens their discounted products`() {
        openOnlineShop()
        click(tabContent.view!!, "Предложения")
        settle(20)
        // Picks the deal row whose texts contain the weekly promo's name, so the show-all pressed
        // is that row's.
        val promo = tabContent.view!!.findViewById<ViewGroup>(CatalogR.id.promotion).children.first { "Предложения недели" in texts(it) }
        promo.findViewById<View>(CatalogR.id.showAllBtn).performClick()
        settle(40)
        // The show-all opens subcategory 100, and the page must not show the unknown error string.
        assertEquals(SparRoute.ShopSubCategory(100).path, activity.router!!.currentRouteName())
        val page = texts(activity.router!!.topController.view)
        assertFalse(activity.getString(R.string.unknown_error) in page)
        assertTrue(page.toString(), page.containsAll(listOf("Молоко", "Пекарня", "Фрукты и овощи")))
        click(activity.router!!.topController.view!!, "Пекарня")
        settle(40)
        // The tapped row opens product list 100002 with the flag true.
        assertEquals(SparRoute.ShopProductList(100002, true).path, activity.router!!.currentRouteName())
        val list = texts(activity.router!!.topController.view)
        // One product shows while another is absent, so the list is narrowed to the tapped row.
        assertTrue(list.toString(), "Багет" in list && "Ржаной хлеб" !in list)
        // the list has its title, with the promo's name under it
        assertTrue(list.toString(), "Пекарня" in list && "Предложения недели" in list)
    }

    /**
     * Shows the camera settings dialog through the controller's render method, then presses its
     * negative button. The route must stay ShopCategory, so no scanner was pushed.
     */
    @Test
    fun `job 27 - the camera settings dialog's cancel opens no scanner`() {
        open(SparRoute.ShopCategory)
        (activity.router!!.topController as CategoryController).renderIsCameraPermissionSettingsDialogVisible(true)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(20)
        assertEquals(SparRoute.ShopCategory.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `job 27 - once the camera is refused for good, the settings dialog's button opens the app's settings, not the scanner`() {
        openOnlineShop()
        val list = open(SparRoute.ShopProductList(1, false))
        // the member refuses the camera twice; the second time the dialog sends them to the settings
        repeat(2) {
            tap(list.findViewById(CatalogR.id.barcodeBtn))
            settle(20)
            // -1 is PackageManager.PERMISSION_DENIED. The refusal goes straight to the activity
            // under the request code from Permissions.
            activity.onRequestPermissionsResult(permissions.Permissions.REQUEST_CODE, arrayOf(android.Manifest.permission.CAMERA), intArrayOf(-1))
            settle(20)
        }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(20)
        // nextStartedActivity is null when nothing was started. The safe call then makes the
        // comparison fail instead of throwing.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.action)
        assertEquals(SparRoute.ShopProductList(1, false).path, activity.router!!.currentRouteName())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `job 26 - the referral banner's share carries the invitation link`() {
        // A referral banner with a url and a code. Tapping the first banner opens a dialog whose
        // share button starts a chooser.
        LocalServer.answer("/mp_api/v6/banners", """{"items":[{"id":3,"name":"Invite","url_type":"referral","url":"https://ref.example/r/ABC","code":"ABC"}]}""")
        openOnlineShop()
        tap(tabContent.view!!.findViewById<ViewGroup>(CatalogR.id.banners).getChildAt(0))
        settle(20)
        click(ShadowDialog.getLatestDialog()!!.window!!.decorView, activity.getString(R.string.action_share))
        settle(20)
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT must
        // equal the banner's url.
        assertEquals("https://ref.example/r/ABC", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `job 26 - a deal's discounted tile keeps its plus inside and takes a touch`() {
        openOnlineShop()
        val home = tabContent.view!!
        click(home, "Предложения")
        settle(20)
        home.findViewById<NestedScrollView>(CatalogR.id.content).fullScroll(View.FOCUS_DOWN)
        settle()
        val plus = home.findViewById<ViewGroup>(CatalogR.id.promotion).children.mapNotNull { it.findViewById<View?>(CatalogR.id.plus) }.last()
        // bottom is measured within the parent, so bottom <= parent height means the plus is not
        // cut off below, and it must also take a touch.
        assertTrue(plus.bottom <= (plus.parent as View).height && takesTouch(plus))
    }

    /** The shop home with one 18+ category, "Вино" (a [context] one), tapped by a member whose profile now reads [birthDate] (blank: unknown). */
    private fun tapWine(birthDate: String, context: String = "subcategory"): ProfileModel {
        // One alcohol category with id 42 and the given context. The tests below show that
        // subcategory opens ShopSubCategory(42) and product opens ShopProductList(42, false).
        LocalServer.answer("/catalog/categories", """{"categories":[{"context":"$context","id":42,"label":"Вино","alcohol":true,"products_count":1}],
            "default_list_view_type":"list","list_switcher_visible":true,"promo":{"context":"promotion","id":2,"label":"Weekly offers","products_count":4},"title":"Catalogue"}""")
        openOnlineShop()
        // Member 7's birth date is changed on the server before the profile is fetched again. The
        // tests show that a blank date brings the age question on tap, while an under-age date
        // brings the section-unavailable dialog.
        StandInServer.state.memberById(7)!!["birth_date"] = birthDate
        val profile = (tabContent as ScopedMviController<*, *, *>).screenScope.getInstance(ProfileModel::class.java)
        // fromCache = false forces a new fetch, and settle(60) lets it finish before the tap.
        profile.refreshProfile(fromCache = false)
        settle(60)
        click(tabContent.view!!, "Вино")
        settle(20)
        // Returned so a test can read the profile's majority state afterwards.
        return profile
    }

    @Test
    fun `job 26 - the 18+ dialog's adult answer opens the category`() {
        // A blank birth date, so the adult answer to the age question must open subcategory 42.
        tapWine("")
        click(ShadowDialog.getLatestDialog()!!.window!!.decorView, activity.getString(AppR.string.dialog_alcohol_age_restriction_positive_button_text))
        settle(40)
        assertEquals(SparRoute.ShopSubCategory(42).path, activity.router!!.currentRouteName())
    }

    @Test
    fun `job 26 - the 18+ dialog's adult answer opens a product category's products`() {
        // A product context, so the adult answer must open the product list of 42 with the flag
        // false.
        tapWine("", context = "product")
        click(ShadowDialog.getLatestDialog()!!.window!!.decorView, activity.getString(AppR.string.dialog_alcohol_age_restriction_positive_button_text))
        settle(40)
        assertEquals(SparRoute.ShopProductList(42, false).path, activity.router!!.currentRouteName())
    }

    /**
     * The same flow starting from the ShopCategory screen instead of the shop home. The profile
     * model is taken from that screen's scope.
     */
    @Test
    fun `job 27 - the catalogue's 18+ dialog's adult answer opens a product category's products`() {
        LocalServer.answer("/catalog/categories", """{"categories":[{"context":"product","id":42,"label":"Вино","alcohol":true,"products_count":1}],
            "default_list_view_type":"list","list_switcher_visible":true,"promo":{"context":"promotion","id":2,"label":"Weekly offers","products_count":4},"title":"Catalogue"}""")
        openOnlineShop()
        val screen = open(SparRoute.ShopCategory)
        StandInServer.state.memberById(7)!!["birth_date"] = ""
        (activity.router!!.topController as ScopedMviController<*, *, *>).screenScope.getInstance(ProfileModel::class.java).refreshProfile(fromCache = false)
        settle(60)
        click(screen, "Вино")
        settle(20)
        click(ShadowDialog.getLatestDialog()!!.window!!.decorView, activity.getString(AppR.string.dialog_alcohol_age_restriction_positive_button_text))
        settle(40)
        assertEquals(SparRoute.ShopProductList(42, false).path, activity.router!!.currentRouteName())
    }

    @Test
    fun `job 26 - an under-age member's section unavailable button records no age`() {
        // An under-age date. The unavailable dialog's button must lead back to the tabs and leave
        // the majority state EMPTY.
        val profile = tapWine("2015-01-01")
        click(ShadowDialog.getLatestDialog()!!.window!!.decorView, activity.getString(AppR.string.dialog_alcohol_section_unavailable_positive_button_text))
        settle(40)
        assertEquals(SparRoute.AuthorizedTabs.path, activity.router!!.currentRouteName())
        // blockingFirst waits for the state's first value. EMPTY there means no age was recorded.
        assertEquals(UserMajority.EMPTY, profile.userMajorityState.blockingFirst())
    }

    /**
     * JSON pieces spliced into answers through string templates. UNIT sits inside both products
     * and the cart line, so each allows 1 to 10 units in steps of 1.
     */
    companion object {
        const val UNIT = """{"current_type":1,"units":[{"max_quantity":10,"min_quantity":1,"step":1,"type":1}]}"""
        /**
         * The two products differ in id, name and price, 60 against 80. The filter test tells them
         * apart by name.
         */
        const val PRODUCT = """{"id":31,"measure_unit":$UNIT,"name":"Kefir 1%","price":{"value":60}}"""
        const val OTHER_PRODUCT = """{"id":32,"measure_unit":$UNIT,"name":"Milk 3%","price":{"value":80}}"""
    }
}
