/*
 * Calls SaleListPresenter's process functions directly and checks which promotions it asks its
 * model for. Each process call returns a pair: the new state and an optional deferred action. run
 * invokes that action, and the model calls happen there. The recording proxy writes each of those
 * calls into calls as "name(arguments)". State is passed along by hand: withCategories is the
 * state after one category list has arrived, and every test starts from it.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.sale.PromotionFavoriteStatus
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.sale.SaleModel

/** Rules under jobs 18 and 20: which promotions the list asks for as categories and favourites change. */
class SaleListRulesTest {

    /** The calls made on the promotions model, as "name(arguments)". */
    private val calls = mutableListOf<String>()

    /** An interface whose calls are recorded (for the model) and answer empty values. */
    private inline fun <reified T> fake(record: Boolean = false): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (record && method.declaringClass != Any::class.java) calls += "${method.name}(${args.orEmpty().joinToString()})"
            // Unrecorded methods still need a value of the right type: primitives get 0 or false,
            // Rx types get a source that never emits, and anything else gets null.
            when (method.returnType) {
                String::class.java, CharSequence::class.java -> ""
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                Observable::class.java -> Observable.never<Any>()
                Single::class.java -> Single.never<Any>()
                Maybe::class.java -> Maybe.never<Any>()
                Completable::class.java -> Completable.never()
                else -> null
            }
        } as T

    /**
     * Only the second dependency records, so calls holds that dependency's calls and no others.
     */
    private val presenter = SaleListPresenter(fake(), fake(record = true), fake(), fake(), fake(), fake(), fake())
    private val dairy = PromotionCategory(3, "Dairy", 1, null)
    private val withCategories = presenter.processUpdatePromoCategories(presenter.createInitialState(), UpdatePromoCategories(listOf(dairy))).first

    /**
     * A null action means the step asks for nothing, and run then returns null.
     */
    private fun run(result: Pair<Any, (() -> ScreenAction?)?>) = result.second?.invoke()

    @Test
    fun `the checked category is the one reloaded on confirm, and a refresh goes back to all promotions`() {
        // ALL is put ahead of the loaded categories.
        assertEquals(listOf(PromotionCategory.ALL, dairy), withCategories.categoryDialog.categories)

        // Checking id 3 picks dairy, but nothing is loaded until the choice is confirmed.
        val checked = presenter.processCategoryChecked(withCategories, CategoryChecked(3)).first
        assertEquals(dairy, checked.selectedCategory)
        run(presenter.processCategorySelected(checked, CategorySelected))
        assertEquals(listOf("getPromotionItems(3, null, true)"), calls)

        // An id with no matching category, such as 99, falls back to ALL.
        assertEquals(PromotionCategory.ALL, presenter.processCategoryChecked(checked, CategoryChecked(99)).first.selectedCategory)
        // Starting from dairy, a refresh resets the selection to ALL and loads with a null
        // category.
        val refresh = presenter.processRefreshSales(checked, RefreshSales)
        run(refresh)
        assertEquals(PromotionCategory.ALL, refresh.first.selectedCategory)
        assertEquals("getPromotionItems(null, null, true)", calls.last())
    }

    @Test
    fun `a star toggles the promotion's favourite status, and a saved change reloads the stored list`() {
        // A favourite with a null version is removed with version 0; a non-favourite with version
        // 7 is added with 7.
        val item = PromotionItem(42, null, 1, null, true, null, null)
        run(presenter.processFavoriteAction(withCategories, FavoriteAction(item)))
        run(presenter.processFavoriteAction(withCategories, FavoriteAction(item.copy(isFavourite = false, favoriteVersion = 7))))
        assertEquals(listOf("setPromotionFavoriteStatus(42, 0, remove)", "setPromotionFavoriteStatus(42, 7, add)"), calls)

        val checked = presenter.processCategoryChecked(withCategories, CategoryChecked(3)).first
        // Once the add is saved, the reload reads the stored list (FromDb) for the selected
        // category 3.
        run(presenter.processUpdatePromotionFavoriteStatus(checked, UpdatePromotionFavoriteStatus(LceStateGeneric.Content(PromotionFavoriteStatus("add", 8)))))
        assertEquals("getPromotionItemsFromDb(3, null)", calls.last())
    }
}
