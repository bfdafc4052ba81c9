/*
 * Checks how a barcode search presenter turns a scan into its next step. Each test builds the
 * presenter from interface fakes that either record what reaches them or return marked strings.
 * Each presenter method returns a pair: the new state, and a deferred step that runs only when
 * invoked. That lets a test check the state first and then the side effect, such as a search query
 * or an opened route.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch

import com.google.zxing.BarcodeFormat
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.errors.network.NetworkError
import ru.ralvodex.dallavik.domain.shop.search.main.SearchMainModel
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

/** Barcode search (job 27): what a scan leads to - the product's card, "not found", or a retry. */
class BarcodeSearchRulesTest {

    /**
     * Builds a JDK dynamic proxy for interface T and sends every call to answer with the method
     * name and its arguments, or an empty array when there are none. The default answer throws, so
     * any call a test did not plan for fails it.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any? = { name, _ -> error("not expected: $name") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: emptyArray()) } as T

    /**
     * Holds the routes pushed through the fake router. JUnit makes a new instance for each test,
     * so this list and the next start empty in every test.
     */
    private val opened = mutableListOf<SparRoute>()
    private val searched = mutableListOf<String>()

    /**
     * The resource fakes prefix their key with "string" or "text", so the assertions show which
     * reader produced a message. The router fake returns a lambda, and the route is recorded only
     * when that lambda runs.
     */
    private fun presenter(shop: SparRoute.BarcodeSearch.ShopId) = BarcodeSearchPresenter(
        fake<AppSchedulers>(),
        fake<Router<SparRoute, RouteContext>> { _, a -> { opened += a[0] as SparRoute } },
        fake<ResourceReader> { _, a -> "string ${a[0]}" },
        fake<DynamicResourceReader> { _, a -> "text ${a[0]}" },
        fake<SearchMainModel> { name, a -> if (name == "barcodeSearch") searched += a[0] as String else error(name) },
        BarcodeSearchScreen.Params(shop)
    )

    /** A product as the catalogue answers it; only its id is read on the way to the card. */
    private val product: ProductItem = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        .get(null).let { (it as sun.misc.Unsafe).allocateInstance(ProductItem::class.java) as ProductItem }

    @Test
    fun `a scanned code is searched and a found product opens the card of the shop the search belongs to`() {
        val online = presenter(SparRoute.BarcodeSearch.ShopId.online)
        val state = online.createInitialState()
        // The search query is recorded only when the returned step is invoked, not when
        // processOnBarcode returns.
        online.processOnBarcode(state, ScreenAction.OnBarcode("4601234567890", BarcodeFormat.EAN_13)).second!!.invoke()
        assertEquals(listOf("4601234567890"), searched)

        online.processBarcodeSearchState(state, ScreenAction.BarcodeSearchState(LceStateGeneric(false, product, null))).second!!.invoke()
        // The same found product gives a different route for each shop: ProductCard for online and
        // GoProductCard for go.
        presenter(SparRoute.BarcodeSearch.ShopId.go)
            .processBarcodeSearchState(state, ScreenAction.BarcodeSearchState(LceStateGeneric(false, product, null))).second!!.invoke()
        assertEquals(listOf(SparRoute.ProductCard(product), SparRoute.GoProductCard(product)), opened)
    }

    @Test
    fun `a code the catalogue does not know gets the not-found message and other failures the common one`() {
        val online = presenter(SparRoute.BarcodeSearch.ShopId.online)
        // Starts in a loading state so the test can check that a failure clears it.
        val state = online.createInitialState().copy(isLoading = true)
        fun failed(error: Throwable) = online.processBarcodeSearchState(state, ScreenAction.BarcodeSearchState(LceStateGeneric(false, null, error))).first

        // The test expects only code "072" to count as an unknown product.
        val unknown = failed(NetworkError.ServerError.BadRequest("072", "no such product", null))
        assertEquals("text PRICHEKER_BASE_PRODUCT_NOT_FOUND", unknown.productNotFoundError!!.getValue())
        assertNull(unknown.commonError)
        assertEquals(false, unknown.isLoading)

        // Any other code, here "500", falls back to the common error instead.
        val other = failed(NetworkError.ServerError.BadRequest("500", "broken", null))
        assertNull(other.productNotFoundError)
        assertEquals("text SNACKS_SERVICES_ERROR", other.commonError!!.getValue())
    }

    @Test
    fun `a scan without a code or of a code that is no product barcode is refused and the scanner starts again`() {
        val online = presenter(SparRoute.BarcodeSearch.ShopId.online)
        // A missing code and a QR payload are both refused before any search.
        for (scan in listOf(ScreenAction.OnBarcode(null, BarcodeFormat.EAN_13), ScreenAction.OnBarcode("https://example.com", BarcodeFormat.QR_CODE))) {
            val (state, next) = online.processOnBarcode(online.createInitialState(), scan)
            assertEquals("string ${R.string.barcode_search_incorrect_barcode}", state.commonError!!.getValue())
            // The deferred step restarts the scanner instead of searching.
            assertEquals(ScreenAction.StartDecoder, next!!.invoke())
        }
        assertEquals(emptyList<String>(), searched)
        // EAN-8 codes are product barcodes too
        online.processOnBarcode(online.createInitialState(), ScreenAction.OnBarcode("46012345", BarcodeFormat.EAN_8)).second!!.invoke()
        assertEquals(listOf("46012345"), searched)
    }
}
