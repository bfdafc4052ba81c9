/*
 * Tests how ProductBucketScreenPresenter reduces a basket load. Every collaborator is a reflective
 * proxy that logs each call into calls and returns an inert default, and all three schedulers are
 * trampoline, so any work runs at once on the test thread. Each test clears the log and passes an
 * LceStateGeneric to processGetProductBucket inside GetProductBucket. It then checks the returned
 * state, and where needed it runs the returned effect to see which model calls that effect makes.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import calsalio.ProductBucketItem
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModel
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Scan & Go basket (job 41): what the loaded basket shows, and what loading it sets off. */
class ProductBucketRulesTest {

    /**
     * One log is shared by all proxies, so its order shows the order of calls across the different
     * collaborators.
     */
    private val calls = mutableListOf<String>()

    /**
     * Builds a proxy for interface T. Each call appends "name(args)", with any ProductBucketItem
     * argument reduced to its name, so a save of the Milk entry logs as
     * "saveScannedProduct(Milk)". A call without arguments logs "name()".
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        calls += "${m.name}(${args?.joinToString { if (it is ProductBucketItem) it.name else it.toString() } ?: ""})"
        // The default follows the method's declared return type. Observables never emit, so no
        // model result ever comes back into the presenter. A returned Function0 logs "name-run"
        // when invoked. A primitive boolean gets false, because null cannot be unboxed. Text gets
        // "". Everything else gets null.
        when (m.returnType) {
            Observable::class.java -> Observable.never<Any>()
            Function0::class.java -> { -> calls += "${m.name}-run" }
            java.lang.Boolean.TYPE -> false
            CharSequence::class.java, String::class.java -> ""
            else -> null
        }
    } as T

    /**
     * The Router<*, *> proxy is cast unchecked to Router<SparRoute, RouteContext>. Generics are
     * erased at runtime, so the cast always succeeds.
     */
    @Suppress("UNCHECKED_CAST")
    private val basket = ProductBucketScreenPresenter(
        recorder<ProductBucketScreenModel>(), recorder<ProductScreenModel>(), recorder<Router<*, *>>() as Router<SparRoute, RouteContext>,
        recorder<DynamicResourceReader>(),
        object : AppSchedulers {
            override val io: Scheduler = Schedulers.trampoline()
            override val computation: Scheduler = Schedulers.trampoline()
            override val ui: Scheduler = Schedulers.trampoline()
        }
    )

    /**
     * Every entry is in shop 12, sold in "pcs" with no weight and no discount. Its barcode is "b"
     * followed by the product id.
     */
    private fun entry(itemId: Long, id: Long, name: String, price: Double) = ProductBucketItem(
        itemId = itemId, id = id, name = name, price = price, shopId = 12, originalPrice = null, discountPercent = 0,
        unit = "pcs", barcode = "b$id", weight = null, isAlcohol = false, isMarked = false
    )

    /**
     * Four entries: Tea (502) once, Milk (501) twice, and an entry with id 137808 priced 0. The
     * first test expects Milk then Tea, with counts 2 and 1, and a total of 2 × 12.5 + 30.0 =
     * 55.00. The 137808 entry is neither shown nor counted.
     */
    private val loaded = listOf(entry(1, 502, "Tea", 30.0), entry(2, 501, "Milk", 12.5), entry(3, 137808, "Service item", 0.0), entry(4, 501, "Milk", 12.5))

    @Test
    fun `a loaded basket shows its products by name without the service item, with their total, and drops that item on the server`() {
        // bucketId 77 is copied into the initial state, so the effect has a basket id for the
        // server removal. The second test leaves the initial value, and no removal is logged.
        val start = basket.createInitialState().copy(bucketId = 77L)
        // Clearing after construction drops any calls made while the presenter was built or the
        // initial state created, so only the load's effect is logged.
        calls.clear()
        val (state, effect) = basket.processGetProductBucket(start, GetProductBucket(LceStateGeneric.Content(loaded)))

        val shown = state.productBucketState!!
        // The rows come out as Milk before Tea, which is not the order of the input list.
        assertEquals(listOf("Milk", "Tea"), shown.products!!.map { it!!.name })
        assertEquals(listOf(2, 1), shown.products!!.map { it!!.quantity })
        // BigDecimal.equals compares scale too, so the total must be exactly 55.00 at two decimals
        // and not 55.
        assertEquals(BigDecimal("55.00"), shown.finalSum)
        assertEquals(false, state.isEmpty)

        // The effect is run only after the state checks. Running it is what makes the proxied
        // model calls that the next assertion reads.
        effect!!.invoke()
        // The save gets the Milk entry. The removal gets basket 77 and product id 137808, in that
        // order, after the save.
        assertEquals(listOf("saveScannedProduct(Milk)", "removeProductTypeFromProductBucket(77, 137808)"), calls)
    }

    @Test
    fun `before the basket is known nothing is removed on the server, and an empty or failed load says so`() {
        val start = basket.createInitialState()
        calls.clear()
        // Without a basket id the same effect still saves Milk but makes no removal call.
        basket.processGetProductBucket(start, GetProductBucket(LceStateGeneric.Content(loaded))).second!!.invoke()
        assertEquals(listOf("saveScannedProduct(Milk)"), calls)

        // An empty content list marks the state empty, and an Error load marks it as an error.
        // Neither effect is run here.
        assertEquals(true, basket.processGetProductBucket(start, GetProductBucket(LceStateGeneric.Content(emptyList()))).first.isEmpty)
        assertEquals(true, basket.processGetProductBucket(start, GetProductBucket(LceStateGeneric.Error(RuntimeException()))).first.isError)
    }
}
