/*
 * Checks the points formatting extensions on strings and floats, and the transfer confirmation
 * text built through a resource reader proxy. The proxy answers quantity strings with their second
 * argument plus " points" and plain strings with " points"; anything else gets null.
 */
package ru.ralvodex.dallavik.ui.card.mvi.utils

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.base.domain.core.util.resources.ResourceReader

/** Rules of the card's points formats: a comma and two decimals, and the amount in the transfer's confirmation. */
@RunWith(RobolectricTestRunner::class)
class BalanceFormatRulesTest {

    private val resources = Proxy.newProxyInstance(ResourceReader::class.java.classLoader, arrayOf(ResourceReader::class.java)) { _, m, args ->
        when (m.name) {
            "getQuantityString" -> "${args[1]} points"
            "getString" -> " points"
            else -> null
        }
    } as ResourceReader

    @Test
    fun `points are shown with a comma and two decimals`() {
        assertEquals("150,75", "150.75".formatBalance().toString())
        // A third decimal is cut, not rounded: 150,759 gives 150,75 rather than 150,76.
        assertEquals("150,75", "150,759".formatBalance().toString())
        // A whole number has no decimals to show.
        assertEquals("", "150".formatBalance().toString())
        assertEquals("500,00", 500f.formatAnyBalance().toString())
        assertEquals("0,50", 0.5f.formatAnyBalance().toString())
        // These two only swap the separator.
        assertEquals("12.5", "12,5".formatDecimalPoint())
        assertEquals("12,5", "12.5".formatDecimalPointView())
    }

    @Test
    fun `the transfer's amount reads as whole points, or with two decimals`() {
        assertEquals("5 points", "5".formatTransfersBonuses(resources))
        assertEquals("5 points", "5.0".formatTransfersBonuses(resources))
        // A fractional amount shows two decimals with a comma.
        assertEquals("3,40 points", "3.4".formatTransfersBonuses(resources))
        // An empty amount counts as zero.
        assertEquals("0 points", "".formatTransfersBonuses(resources))
    }
}
