/*
 * Calls HistoryModelImpl's withCheque with a state, a cheque id and a loading result, then reads
 * the chequeState it builds. When the state's offline purchases hold a purchase with that id, the
 * receipt takes its totals and card from that purchase. Otherwise, the totals are summed from the
 * cheque's lines. An error or loading result keeps the receipt already held.
 */
package ru.ralvodex.dallavik.domain.history

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.history.ChequeDetails
import ru.ralvodex.dallavik.domain.entities.history.ChequeElement
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl.Companion.withCheque

/** Rule under jobs 14 and 17: a cheque answer becomes the receipt the cheque and rating screens show. */
class ChequeStateRulesTest {

    /**
     * Builds one receipt line whose sum is also its price; a null discounted sum or bonus means
     * the line has none.
     */
    private fun line(sum: String, discounted: String?, bonus: String?) = ChequeElement(
        id = "i", chequeId = "ch-1", number = "1", productName = "Rye bread", bonus = bonus, quantity = "1",
        price = sum, sum = sum, discountedSumm = discounted, code1C = "c", evaluation = null, canBeRated = true)

    private val details = ChequeDetails(
        cheque = listOf(line("100.00", "80.00", "2.5"), line("50,50", null, null)),
        evaluation = null, isOffline = true, chequeUrl = "https://ofd.example/r/1", fd = "9001", date = "2024-03-01")

    /**
     * Its id matches the cheque's id, which is how the first case finds it.
     */
    private val stored = Purchase.DUMMY.copy(id = "ch-1", date = LocalDateTime.of(2024, 3, 1, 10, 0), sum = 300.0,
        discount = 20.0, discountedSum = 280.0, bonus = 3.0, paidByBonus = 10.0, cardNumber = "1234", ownerName = "Ann",
        showHeader = true, canViewDetails = true, isMyCard = false, isOffline = true, chequeItemCount = 7)

    @Test
    fun `the receipt takes the stored purchase's totals and card, else the totals of its lines`() {
        val known = withCheque(HistoryModelImpl.State(purchasesOfflineState = LceStateGeneric.Content(listOf(stored))),
            "ch-1", LceStateGeneric.Content(details)).chequeState!!.asContent()
        assertEquals(listOf(300.0, 280.0, 3.0, 10.0), listOf(known.sum, known.discountedSum, known.bonus, known.paidByBonus))
        assertEquals(Triple("1234", "Ann", 7), Triple(known.cardNumber, known.ownerName, known.chequeItemCount))
        // Another member's card: the service is not rated from this receipt.
        assertFalse(known.evaluationIsVisible)
        assertEquals("https://ofd.example/r/1" to "9001", known.chequeUrl to known.fd)

        val unknown = withCheque(HistoryModelImpl.State(), "ch-1", LceStateGeneric.Content(details)).chequeState!!.asContent()
        // The lines sum 100.00 and 50,50, with the comma read as a decimal point, giving 150.5.
        assertEquals(150.5, unknown.sum, 1e-9)
        // 80.00 plus 50.5, counting the undiscounted line at its full sum, gives 130.5, so the
        // discount is 150.5 - 130.5 = 20.
        assertEquals(130.5, unknown.discountedSum, 1e-9)
        assertEquals(20.0, unknown.discount, 1e-9)
        assertEquals(2.5, unknown.bonus, 1e-9)
        // With no stored purchase, the item count is the number of lines and the rating is
        // offered.
        assertEquals(2, unknown.chequeItemCount)
        assertTrue(unknown.evaluationIsVisible)
        assertEquals("https://ofd.example/r/1", unknown.chequeUrl)
    }

    @Test
    fun `a rated cheque shows its rating, and loading or a failure keep the receipt shown before`() {
        val rated = withCheque(HistoryModelImpl.State(), "ch-1", LceStateGeneric.Content(details.copy(evaluation = 4)))
        // An evaluation of 4 on the cheque shows the service rating as an indicator.
        assertTrue(rated.chequeState!!.asContent().evaluationServiceIsIndicator)

        val failure = IllegalStateException("offline")
        val failed = withCheque(rated, "ch-1", LceStateGeneric.Error(failure))
        assertEquals(failure, failed.chequeState!!.error)
        // The error is carried while the content from the rated state is kept.
        assertEquals(rated.chequeState!!.content, failed.chequeState!!.content)
        assertTrue(withCheque(rated, "ch-1", LceStateGeneric.Loading()).chequeState!!.isLoading)
    }
}
