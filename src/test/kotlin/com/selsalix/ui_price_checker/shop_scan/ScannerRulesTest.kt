/*
 * Drives SAGScannerPresenter's process* reducers directly. Every collaborator is a dynamic proxy
 * that writes each call it receives into calls. Each reducer returns a pair of the new state and
 * an optional action. A test invokes that action and then compares the logged call strings, so it
 * checks both the state and which model or router methods the action reaches. Trampoline
 * schedulers run all work on the test thread, so the log is complete once a call returns.
 */
package com.selsalix.ui_price_checker.shop_scan

import calsalio.ProductBucketItem
import com.selsalix.domain_price_checker.shop_scan.Product
import com.selsalix.domain_price_checker.shop_scan.ProductScannerModel
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingModel
import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** The scanner's result (jobs 41, 42): Scan & Go opens the product for the basket, the price checker shows it in place. */
class ScannerRulesTest {

    /**
     * Ordered log of "method(args)" strings from every proxy. Tests clear it first, so calls made
     * while the presenter and its start state were built are not compared.
     */
    private val calls = mutableListOf<String>()

    /**
     * Builds a proxy for interface T that logs each call and returns a harmless value chosen by
     * the method's return type. Calls whose return type matches none of the listed cases get null.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        calls += "${m.name}(${args?.joinToString() ?: ""})"
        when (m.returnType) {
            // Observable.never gives subscribers nothing, so no result flows back into the
            // presenter during a test.
            Observable::class.java -> Observable.never<Any>()
            // A returned Function0 logs "name-run" when invoked. This is how a router push shows
            // up as "push(...)" followed by "push-run".
            Function0::class.java -> { -> calls += "${m.name}-run" }
            // The primitive boolean type needs a real value, because a proxy returning null for a
            // primitive return type throws on unboxing.
            java.lang.Boolean.TYPE -> false
            CharSequence::class.java, String::class.java -> ""
            else -> null
        }
    } as T

    /**
     * The key makes this presenter scan products for shop "12", with purchase confirmation off.
     */
    private val scanner = SAGScannerPresenter(
        object : AppSchedulers {
            override val io: Scheduler = Schedulers.trampoline()
            override val computation: Scheduler = Schedulers.trampoline()
            override val ui: Scheduler = Schedulers.trampoline()
        },
        recorder<ResourceReader>(), recorder<DynamicResourceReader>(), recorder<Router<*, *>>() as Router<Route, RouteContext>,
        recorder<ScanGoCheckingModel>(), recorder<ProductScannerModel>(), recorder<ScanGoOnboardingModel>(), recorder<ProductScreenModel>(),
        ScannerKey(scanProduct = true, shopId = "12", purchaseConfirmation = false)
    )

    /**
     * Shared start state that each test copies and changes as it needs.
     */
    private val start = scanner.createInitialState()
    private val milk = Product(501, "12", "Milk 1 l", 12.5, "pcs", 15.0, "4600000000017", null, false, true)

    @Test
    fun `in Scan & Go a found product opens its screen as a basket item of its shop, not yet counted`() {
        calls.clear()
        // The second FullProductInfo field is true here, the Scan & Go case. The state starts
        // blocked so the test can see the reducer unblock it.
        val (state, open) = scanner.processFullProductInfo(start.copy(scanningIsBlocked = true), FullProductInfo(LceStateGeneric.Content(milk), true))
        open!!.invoke()
        // The basket item the pushed route must carry. The key's shop "12" becomes 12L, the null
        // discount becomes 0 and the count starts at 0.
        val item = ProductBucketItem(
            id = 501, name = "Milk 1 l", price = 12.5, shopId = 12L, originalPrice = 15.0, discountPercent = 0, count = 0,
            unit = "pcs", barcode = "4600000000017", weight = 0.0, isAlcohol = false, isMarked = true
        )
        // The push is logged when the action runs; "push-run" follows because the test then
        // invokes the Function0 that push returned.
        assertEquals(listOf("push(${SparRoute.ScanAndGo(item)}, null, true)", "push-run"), calls)
        assertEquals(false, state.scanningIsBlocked)
    }

    @Test
    fun `the price checker shows a found product without leaving, a lookup blocks scanning and a failure frees it`() {
        calls.clear()
        // With the flag false, no action is returned and no collaborator is called. The product
        // only lands in the state.
        val (shown, none) = scanner.processFullProductInfo(start, FullProductInfo(LceStateGeneric.Content(milk), false))
        assertNull(none)
        assertEquals(emptyList<String>(), calls)
        assertEquals(false, shown.isSAG)

        // A Loading result blocks scanning, so a second scan cannot start another lookup.
        assertEquals(true, scanner.processFullProductInfo(start, FullProductInfo(LceStateGeneric.Loading(), false)).first.scanningIsBlocked)
        // An Error copies its message into state.error and unblocks scanning for the next try.
        val failed = scanner.processFullProductInfo(start.copy(scanningIsBlocked = true), FullProductInfo(LceStateGeneric.Error("No such product"), false)).first
        assertEquals("No such product", failed.error)
        assertEquals(false, failed.scanningIsBlocked)
    }

    @Test
    fun `a scanned code is looked up as a price check only outside Scan & Go`() {
        calls.clear()
        // The ProductScanned flag reaches searchProduct inverted: true gives false and false gives
        // true, as the expected log in order shows.
        scanner.processProductScanned(start, ProductScanned("4600000000017", true)).second!!.invoke()
        scanner.processProductScanned(start, ProductScanned("4600000000017", false)).second!!.invoke()
        assertEquals(listOf("searchProduct(4600000000017, false)", "searchProduct(4600000000017, true)"), calls)
    }

    @Test
    fun `in Scan & Go a shop QR that is not a number selects it as the price checker does, whether or not a basket is open`() {
        calls.clear()
        // A QR text that is not a number goes to selectShop unchanged, both with no shop and with
        // shop 12 and an open basket.
        scanner.processQrOrCodeScanned(start, QrOrCodeScanned("https://shop.example/12", true)).second!!.invoke()
        scanner.processQrOrCodeScanned(start.copy(shopId = 12L, isOpenProductBucketExist = true), QrOrCodeScanned("https://shop.example/12", true)).second!!.invoke()
        assertEquals(listOf("selectShop(https://shop.example/12)", "selectShop(https://shop.example/12)"), calls)
    }
}
