/*
 * Checks how the promotion page sets havePurchase from the shopping list, without Android or a
 * network. Each presenter dependency is a java.lang.reflect.Proxy built by fake, and the view is a
 * proxy that records every state it is asked to render. The fakes hand out a trampoline scheduler
 * and a list state that is already loaded, so attachView renders at once on the test thread. That
 * makes the last recorded state the answer.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseSaleInfo
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase

/** Rules of a promotion's page: whether the promotion is still to be bought from the shopping list. */
class SaleDetailsRulesTest {

    /** An interface answering never-ending streams, a scheduler that runs at once, the list given, false and null. */
    private inline fun <reified T> fake(list: FuturePurchaseList? = null): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            when {
                // Object's own methods are answered first: hashCode gives 0, and equals gives true
                // whatever it is compared with.
                m.declaringClass == Any::class.java -> if (m.name == "hashCode") 0 else m.name == "equals"
                // This is checked before the general Observable case, so only this method emits a
                // loaded state holding list; every other stream is never() and stays silent.
                m.name == "getPuchaseListState" -> Observable.just(LceStateGeneric<FuturePurchaseList, Throwable>(false, list, null))
                m.returnType == Observable::class.java -> Observable.never<Any>()
                // trampoline runs work on the calling thread, so renders happen inside attachView
                // instead of on a later tick.
                m.returnType == Scheduler::class.java -> Schedulers.trampoline()
                m.returnType == CharSequence::class.java -> ""
                m.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T

    private fun entry(saleId: Int, bought: Boolean) = FuturePurshase(name = "Tea", updated = null, isPurchased = bought,
        saleInfo = FuturePurchaseSaleInfo(saleId, 1, LocalDateTime.of(2024, 3, 10, 0, 0)))

    /** havePurchase as the page shows it once the shopping list has loaded. */
    private fun havePurchase(vararg entries: FuturePurshase): Boolean? {
        // The key's 7 makes this the page of promotion 7; only the fifth dependency is handed the
        // entries.
        val presenter = SaleDetailsPresenter(fake(), SaleDetailsKey(7), fake(), fake(),
            fake(FuturePurchaseList(purchases = entries.toMutableList())), fake(), fake(), fake(), fake())
        val shown = mutableListOf<SaleDetailsScreen.ViewState>()
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SaleDetailsScreen.View::class.java)) { _, m, args ->
            if (m.name == "render") shown += args[0] as SaleDetailsScreen.ViewState
            if (m.returnType == Observable::class.java) Observable.never<Unit>() else null
        } as SaleDetailsScreen.View)
        // last() throws if nothing was rendered; otherwise this is the state after the list
        // arrived.
        return shown.last().havePurchase
    }

    @Test
    fun `only an entry of this promotion that is not bought yet counts as in the list`() {
        // An unbought entry of promotion 7 gives true, a bought one gives false, and an unbought
        // entry of promotion 8 gives false because the page belongs to promotion 7.
        assertEquals(true, havePurchase(entry(7, bought = false)))
        assertEquals(false, havePurchase(entry(7, bought = true)))
        assertEquals(false, havePurchase(entry(8, bought = false)))
    }
}
