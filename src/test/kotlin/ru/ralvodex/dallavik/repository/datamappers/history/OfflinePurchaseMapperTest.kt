package ru.ralvodex.dallavik.repository.datamappers.history

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.data.network.models.middleware.PurchaseHistoryResponseNMMW

/** Rule under job 17: the receipts offered for rating are the shop purchases, newest first, returns left out. */
class OfflinePurchaseMapperTest {

    private fun cheque(id: String, day: Int, type: String? = "Sale", card: String? = "1234567890123456") =
        PurchaseHistoryResponseNMMW.PurchaseNM(id, LocalDateTime.of(2024, 3, day, 10, 0), "Shop", null, 120.0, 3.0, 0.0,
            null, 110.0, type, null, null, true, true, "Ann", card, null, null, true, 2, null)

    @Test
    fun `returns are left out and the newest receipt comes first`() {
        // The Return on day 3 is dropped even though it is the newest; then "b" (day 2) comes
        // before "a" (day 1).
        val purchases = PurchaseHistoryResponseNMMW(listOf(cheque("a", 1), cheque("r", 3, type = "Return"), cheque("b", 2)))
            .toDomainModel(showHeader = true)

        assertEquals(listOf("b", "a"), purchases.map { it.id })
    }

    @Test
    fun `a receipt keeps its card as shown on the card, and missing amounts and flags are empty`() {
        val purchase = PurchaseHistoryResponseNMMW(listOf(cheque("a", 1), cheque("n", 2, type = null, card = null)))
            .toDomainModel(showHeader = false)

        // "a" is last because "n" on day 2 is newer. Its 16-digit card shows only the middle eight
        // digits, in two groups of four.
        assertEquals("5678 9012", purchase.last().cardNumber)
        // A null card becomes an empty string, and a null type is kept rather than dropped like a
        // return.
        assertEquals("", purchase.first().cardNumber)
        // Discount reads as 0.0, and sum minus discounted sum comes to 120.0 - 110.0 = 10.0.
        assertEquals(listOf(0.0, 10.0), listOf(purchase.last().discount, purchase.last().sum - purchase.last().discountedSum))
        assertEquals(listOf(true, false, 2), listOf(purchase.last().isOffline, purchase.last().allRated, purchase.last().chequeItemCount))
    }
}
