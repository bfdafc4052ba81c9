/*
 * Checks that a receipt id clicked in the rating list makes ProductRatingPresenter send the list's
 * evaluate event and then run a push to that receipt's rating details. The presenter's
 * dependencies and its view are reflective proxies. Calls on them are written into calls as text,
 * and the assertion compares only the event and navigation entries, in the order they were
 * recorded.
 */
package ru.ralvodex.dallavik.ui.history.mvi.rating

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Rules of the list of receipts to rate: what its evaluation button reports and opens. */
class ProductRatingRulesTest {

    /** The calls made on the fakes, as "method(args)", and "run method(args)" for a navigation run. */
    private val calls = mutableListOf<String>()

    /**
     * Proxies interface T and answers by return type: hashCode gives 0 and equals gives true;
     * Observable gives a stream that never emits; Scheduler gives trampoline, which runs work on
     * the test thread at once. Function0 gives a lambda that logs "run ..." only when invoked. Any
     * other call is logged and returns null.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val a = args ?: emptyArray()
            when {
                m.declaringClass == Any::class.java -> if (m.name == "hashCode") 0 else m.name == "equals"
                m.returnType == Observable::class.java -> Observable.never<Any>()
                m.returnType == Scheduler::class.java -> Schedulers.trampoline()
                m.returnType == CharSequence::class.java -> ""
                m.returnType == Function0::class.java -> { -> calls += "run ${m.name}(${a.joinToString()})"; Unit }
                else -> { calls += "${m.name}(${a.joinToString()})"; null }
            }
        } as T

    @Test
    fun `the evaluation button reports the list's evaluate event and opens the receipt`() {
        val presenter = ProductRatingPresenter(fake(), fake(), fake(), fake(), fake(), fake<Router<SparRoute, RouteContext>>())
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductRatingScreen.View::class.java)) { _, m, _ ->
            when {
                m.name == "onEvaluationClickListener" -> Observable.just("ch-9")
                m.returnType == Observable::class.java -> Observable.never<Unit>()
                else -> null
            }
        } as ProductRatingScreen.View)

        assertEquals(listOf(
            "sendEvent(${Event.EVENT_EVALUATE_PRODUCTS_LIST}, {})",
            "run push(${SparRoute.ProductRatingDetails("ch-9")}, ${RouteContext("ProductRatingScreenScope")}, true)"
        ), calls.filter { it.startsWith("sendEvent") || it.startsWith("run ") })
    }
}
