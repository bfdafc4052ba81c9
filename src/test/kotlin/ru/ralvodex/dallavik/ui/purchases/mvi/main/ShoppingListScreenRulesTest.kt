/*
 * Tests PurchasesPresenter's reducers, and one view attachment, without Android. Collaborators are
 * proxies from fake(), and the PurchasesModel proxy records each call as "name(arguments)" in
 * calls, so a test can read which model commands were issued. run() invokes the deferred action a
 * reducer returns and pairs the state with the resulting ScreenAction. Model calls are checked
 * only after run(). Streams from the fakes never emit, and their scheduler runs work on the
 * calling thread.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseSaleInfo
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.keyboard.KEYBOARD_CLOSED
import ru.ralvodex.dallavik.domain.keyboard.KeyboardModel
import ru.ralvodex.dallavik.domain.purchases.PurchasesModel
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM

/** Rules under job 22: what the shopping list's menu, check marks, moves and suggestions ask of the list. */
class ShoppingListScreenRulesTest {

    /** The calls made on the shopping-list model, as "name(arguments)". */
    private val calls = mutableListOf<String>()

    /** An interface whose calls are recorded (for the model) and answer empty values. */
    private inline fun <reified T> fake(record: Boolean = false): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (record && method.declaringClass != Any::class.java) calls += "${method.name}(${args.orEmpty().joinToString()})"
            // Answers by declared return type: "" for text, false for a primitive boolean,
            // non-emitting streams, and a trampoline scheduler that runs work at once on the
            // calling thread. Any other type gets null.
            when (method.returnType) {
                String::class.java, CharSequence::class.java -> ""
                Boolean::class.javaPrimitiveType -> false
                // never() rather than empty(): a subscriber gets neither an item nor completion,
                // so no reaction to a finished stream fires.
                Observable::class.java -> Observable.never<Any>()
                Single::class.java -> Single.never<Any>()
                Maybe::class.java -> Maybe.never<Any>()
                Completable::class.java -> Completable.never()
                Scheduler::class.java -> Schedulers.trampoline()
                else -> null
            }
        } as T

    /**
     * Only the second parameter, the model, records. Calls declared on Any, such as toString or
     * equals, are left out by the filter in fake().
     */
    private val presenter = PurchasesPresenter(fake(), fake<PurchasesModel>(record = true), fake(), fake(), fake(), fake())
    /**
     * Each item's name equals its id, so recorded call texts can be read by id.
     */
    private fun item(id: String, purchased: Boolean = false) = FuturePurshase(id = id, name = id, updated = null, isPurchased = purchased)
    private fun state(vararg items: FuturePurshase) =
        presenter.createInitialState().copy(purchaseList = FuturePurchaseList(purchases = items.toMutableList()))
    /**
     * Invokes the optional action once; a null action gives a null ScreenAction.
     */
    private fun <S> run(result: Pair<S, (() -> ScreenAction?)?>): Pair<S, ScreenAction?> = result.first to result.second?.invoke()

    @Test
    fun `the menu's commands act only when there is something to act on, else they say so`() {
        // Hiding purchased items when none is purchased sets a popup error, and the action answers
        // ClearError.
        val (nothingBought, next) = run(presenter.processHidePurchased(state(item("a")), HidePurchased()))
        assertNotNull(nothingBought.popupError)
        assertEquals(ClearError, next)
        // Opening purchased items when none is purchased also sets a popup error.
        assertNotNull(run(presenter.processOpenPurchased(state(item("a")), OpenPurchased())).first.popupError)
        // Clearing hidden items when none is hidden also sets a popup error.
        assertNotNull(run(presenter.processClearHidden(state(item("a", purchased = true)), ClearHidden())).first.popupError)
        // None of the three refusals reached the model.
        assertEquals(emptyList<String>(), calls)

        // With one purchased item, the same command reaches the model as hidePurchased() with no
        // arguments.
        run(presenter.processHidePurchased(state(item("a", purchased = true)), HidePurchased()))
        assertEquals(listOf("hidePurchased()"), calls)
    }

    @Test
    fun `a check mark toggles the item, and a move swaps it with the item at the target place`() {
        val list = state(item("a"), item("b"), item("c"))
        // The intent carries "b" with isPurchased = true, and the model is told setPurchased(b,
        // false): the flag sent is the opposite of the one received.
        run(presenter.processMarkPurchased(list, MarkPurchased(PurchaseUM("b", "b", isPurchased = true))))
        // Moving "a" from index 0 to index 2 asks the model to exchange it with "c", the item at
        // index 2, rather than shifting "b".
        run(presenter.processPurchaseMoved(list, PurchaseMoved(PurchaseUM("a", "a"), 0, 2)))

        // Both reducers ran on the same unchanged state, and calls keeps their order.
        assertEquals(listOf("setPurchased(b, false)", "exchangePurchases(a, c)"), calls)
    }

    @Test
    fun `a closed keyboard takes the focus off the list`() {
        // Every method of this keyboard model answers a stream of one KEYBOARD_CLOSED value.
        val keyboard = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KeyboardModel::class.java)) { _, _, _ ->
            Observable.just(KEYBOARD_CLOSED)
        } as KeyboardModel
        // Holds each ViewState passed to render, in order.
        val shown = mutableListOf<PurchasesScreen.ViewState>()
        PurchasesPresenter(fake(), fake(), keyboard, fake(), fake(), fake())
            .attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PurchasesScreen.View::class.java)) { _, m, args ->
                if (m.name == "render") shown += args[0] as PurchasesScreen.ViewState
                // View methods returning Observable get never-emitting streams, so only the
                // keyboard's event reaches the presenter.
                if (m.returnType == Observable::class.java) Observable.never<Unit>() else null
            } as PurchasesScreen.View)
        // After the closed-keyboard event, the last rendered focus data is
        // KeyboardToggleData(null, false).
        assertEquals(PurchasesScreen.KeyboardToggleData(null, false), shown.last().keyboardFocus)
    }

    @Test
    fun `a chosen suggestion is added with its promotion, and an empty one cancels adding`() {
        // The sale info must reach addPurchase unchanged.
        val sale = FuturePurchaseSaleInfo(42, 1, LocalDateTime.of(2024, 3, 10, 0, 0))
        val searching = state().copy(isSearching = true)
        // Choosing "Rye flour" while searching adds it by its value, with its sale info and false
        // as arguments.
        run(presenter.processOnSearchSelected(searching, OnSearchSelected(PurchaseUM("t", "Rye flour", saleInfo = sale))))
        assertEquals(listOf("addPurchase(Rye flour, $sale, false)"), calls)

        // A value of one space counts as empty: searching ends and the action is CancelAdding.
        val (closed, next) = run(presenter.processOnSearchSelected(searching, OnSearchSelected(PurchaseUM("t", " "))))
        assertEquals(false, closed.isSearching)
        assertEquals(CancelAdding, next)
        // calls still holds only the earlier addPurchase, so the blank choice added nothing.
        assertEquals(1, calls.size)
    }
}
