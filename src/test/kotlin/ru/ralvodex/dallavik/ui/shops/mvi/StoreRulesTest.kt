/*
 * Checks the store locator's rules without the UI: parsing opening times, the round-the-clock and
 * open-now checks, the partner filter, and the order and errors of the store list. The two
 * presenters are built with do-nothing proxies for their dependencies, and their process functions
 * are called directly. Each takes a state and a message and returns a pair whose first part is the
 * new state and whose second part, when present, is a function giving the next command. Stores are
 * built with shop() and turned into UI models before the time checks.
 */
package ru.ralvodex.dallavik.ui.shops.mvi

import entities.Params
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.domain.shops.di.SettingsShopsValue
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM
import ru.ralvodex.dallavik.ui.shops.mvi.filter.CloseFilter
import ru.ralvodex.dallavik.ui.shops.mvi.filter.DeselectPartner
import ru.ralvodex.dallavik.ui.shops.mvi.filter.SaveFilter
import ru.ralvodex.dallavik.ui.shops.mvi.filter.SelectPartner
import ru.ralvodex.dallavik.ui.shops.mvi.filter.ShopsFilterPresenter
import ru.ralvodex.dallavik.ui.shops.mvi.filter.UpdatePartners
import ru.ralvodex.dallavik.ui.shops.mvi.list.ShopsListPresenter
import ru.ralvodex.dallavik.ui.shops.mvi.list.UpdateLceState
import ru.ralvodex.dallavik.ui.shops.mvi.list.UpdateLocation
import ru.ralvodex.dallavik.ui.shops.mvi.list.UpdateShops
import ru.ralvodex.dallavik.ui.shops.mvi.map.time.checkShopIsConvenience
import ru.ralvodex.dallavik.ui.shops.mvi.map.time.isOpen
import ru.ralvodex.dallavik.ui.shops.mvi.map.time.parseTime

/** Rules of the store locator: opening hours, the partner filter and the store list's order and errors. */
class StoreRulesTest {

    /**
     * Any call returns an empty string when its return type is text and null otherwise; a method
     * with a primitive return type would throw on the null.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (CharSequence::class.java.isAssignableFrom(m.returnType)) "" else null
    } as T

    /**
     * By default a store has coordinates and one day schedule from 08:00 to 22:00; open, close,
     * lat and lon can each be set to null.
     */
    private fun shop(id: String, partner: String = "P", lat: Double? = 41.3, lon: Double? = 69.2, open: String? = "08:00", close: String? = "22:00") =
        Shop(id, true, "Shop $id", Shop.Partner(partner), null, "Street $id", null, lat, lon,
            listOf(Shop.DaySchedule(open, close)), null, "Tashkent", null)

    private fun Shop.um(): ShopUM = toUiModel()

    @Test
    fun `opening times read hours and minutes, a bare number as whole hours`() {
        assertEquals(listOf(8, 30), "08:30".parseTime().let { listOf(it.hours, it.minutes) })
        // A number without a colon is whole hours: 9 reads as 9:00.
        assertEquals(listOf(9, 0), "9".parseTime().let { listOf(it.hours, it.minutes) })
        // Text that cannot be read gives midnight, 0:00.
        assertEquals(listOf(0, 0), "x:y".parseTime().let { listOf(it.hours, it.minutes) })
    }

    @Test
    fun `equal opening and closing times mean round the clock, and a store without hours or place counts as open`() {
        // Equal times, 00:00 to 00:00, make a round-the-clock store.
        assertTrue(checkShopIsConvenience(shop("1", open = "00:00", close = "00:00").um()))
        assertFalse(checkShopIsConvenience(shop("1").um()))
        // Without a latitude the same hours no longer count as round the clock.
        assertFalse(checkShopIsConvenience(shop("1", lat = null, open = "00:00", close = "00:00").um()))
        // isOpen is only asked where the answer does not depend on the time of day: equal times,
        // missing hours, or a missing place.
        assertTrue(isOpen(shop("1", open = "07:00", close = "07:00").um()))
        assertTrue(isOpen(shop("1", open = null).um()))
        assertTrue(isOpen(shop("1", lon = null).um()))
    }

    @Test
    fun `the partner filter starts with every partner checked and keeps the member's choice on reload`() {
        val presenter = ShopsFilterPresenter(none(), none(), none(), none(), none())
        val p = Shop.Partner("P")
        val q = Shop.Partner("Q")
        // The initial state has no partners yet, so checkedPartners is null.
        var state = presenter.createInitialState()
        // a tap before the partners arrive is dropped
        assertNull(presenter.processSelectPartner(state, SelectPartner(p)).first.checkedPartners)
        // The first list of partners checks them all.
        state = presenter.processUpdatePartners(state, UpdatePartners(setOf(p, q))).first
        assertEquals(setOf(p, q), state.checkedPartners)
        state = presenter.processDeselectPartner(state, DeselectPartner(q)).first
        assertEquals(setOf(p), state.checkedPartners)
        // A reload with the same partners keeps the member's choice while the partner list is
        // updated.
        state = presenter.processUpdatePartners(state, UpdatePartners(setOf(p, q))).first
        assertEquals(setOf(p), state.checkedPartners)
        assertEquals(setOf(p, q), state.partners)
        state = presenter.processSelectPartner(state, SelectPartner(q)).first
        assertEquals(setOf(p, q), state.checkedPartners)
    }

    @Test
    fun `saving the partner filter before the partners arrive closes it`() {
        val presenter = ShopsFilterPresenter(none(), none(), none(), none(), none())
        // The second part of the pair is the command function; with no partners loaded, saving
        // closes the filter.
        assertEquals(CloseFilter, presenter.processSaveFilter(presenter.createInitialState(), SaveFilter).second!!.invoke())
    }

    @Test
    fun `the store list is ordered by distance from the member and shows a failed load's message`() {
        val presenter = ShopsListPresenter(none(), SettingsShopsValue(false), Params("scope"), none(), none(), none())
        var state = presenter.createInitialState()
        val near = shop("near", lat = 41.30, lon = 69.20)
        val far = shop("far", lat = 41.50, lon = 69.50)
        // The location comes first: the member is 0.01° of longitude from near, and 0.2° of
        // latitude and 0.29° of longitude from far.
        state = presenter.processUpdateLocation(state, UpdateLocation(GeoPoint(41.30, 69.21))).first
        state = presenter.processUpdateShops(state, UpdateShops(listOf(far, near))).first
        assertEquals(listOf("near", "far"), state.shops!!.map { it.id })
        // moving next to the far store re-orders the list
        state = presenter.processUpdateLocation(state, UpdateLocation(GeoPoint(41.50, 69.49))).first
        // At 41.50, 69.49 the member is 0.01° from far, and 0.2° and 0.29° from near.
        assertEquals(listOf("far", "near"), state.shops!!.map { it.id })

        // A finished load with an error message puts the message in the state and stops the
        // loading.
        val failed = presenter.processUpdateLceState(state, UpdateLceState(LceStateGeneric(false, null, "No connection"))).first
        assertEquals("No connection", failed.error)
        assertFalse(failed.isLoading)
        // A new load clears the previous error.
        val reloading = presenter.processUpdateLceState(failed, UpdateLceState(LceStateGeneric(true, null, null))).first
        assertNull(reloading.error)
        assertTrue(reloading.isLoading)
    }
}
