/*
 * Checks how the barcode presenter turns a card update into the points-expiry warning and keeps
 * the card number, by calling processCardState directly. It runs under Robolectric because the
 * card event carries a real Bitmap. The fakes only answer text lookups and return null otherwise;
 * nothing is logged here.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import android.graphics.Bitmap
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.routing.Router

/** Rule of the barcode card (job 7): the points' expiry warning, and the number kept across updates. */
@RunWith(RobolectricTestRunner::class)
class CardBarcodeWarningRulesTest {

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            when {
                m.declaringClass == Any::class.java -> if (m.name == "hashCode") 0 else m.name == "equals"
                // A lookup with format arguments returns "expire " plus the second element of each
                // Pair argument, joined by commas, and a plain lookup echoes its key. Example:
                // pairs holding 31.01 and 50 give "expire 31.01, 50".
                m.name == "getTextById" -> if (args!!.size > 1) "expire ${(args[1] as Array<*>).joinToString { (it as Pair<*, *>).second.toString() }}" else args[0].toString()
                else -> null
            }
        } as T

    @Suppress("UNCHECKED_CAST")
    private val presenter = CardBarcodePresenter(fake<AppSchedulers>(), CardBarcodeScreen.Params("scope"),
        fake<Router<*, *>>() as Router<ru.ralvodex.base.ui.mvi.core.routing.Route, ru.ralvodex.base.ui.mvi.core.routing.RouteContext>,
        fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake())

    /**
     * Wraps the screen's card state in the CardState event with "Pay" text; only the number,
     * write-off date and sum vary.
     */
    private fun card(number: String?, date: String?, sum: String?) = CardState(CardBarcodeScreen.CardState(
        barcode = CardBarcodeScreen.Barcode(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), balance = "10",
        cardTitle = "", cardDescription = "", cardNumber = number, accountTitle = "", vip = false,
        writeOffDate = date, writeOffSum = sum), "Pay")

    @Test
    fun `points that expire are warned of only with both a date and a sum, and the shown number stays`() {
        val state = presenter.createInitialState()
        val warned = presenter.processCardState(state, card("2900123456785", "31.01", "50")).first
        // Only the text from "expire" on comes from the formatted lookup, with the date before the
        // sum.
        assertEquals("CARD_BASE_ATTENTION expire 31.01, 50", warned.listState.warningInfo!!.warningText)
        assertEquals("50", warned.listState.warningInfo!!.boldText)
        assertFalse(warned.isLoading)
        // An empty sum counts as missing, like the null date below.
        assertNull(presenter.processCardState(state, card("1", "31.01", "")).first.listState.warningInfo)
        assertNull(presenter.processCardState(state, card("1", null, "50")).first.listState.warningInfo)
        // An update without a number keeps the number already shown.
        assertEquals("2900123456785", presenter.processCardState(warned, card(null, null, null)).first.listState.cardState!!.cardNumber)
    }
}
