/*
 * Tests the shopping-list actions, each built from a Request (or used directly as a function) and
 * applied to a FuturePurchaseList. The add test reads the returned list. The other tests read the
 * list they passed in, since those actions change it in place. item() uses the id as the name and
 * attaches a sale info only when saleId is given.
 */
package purchases

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseSaleInfo
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.purchases.Request

/** Rules under job 22: what adding, removing, reordering, marking and hiding do to the shopping list. */
class ShoppingListEditsTest {

    /**
     * One fixed end time is shared by every sale info, so equality checks on saleInfo do not
     * depend on the clock.
     */
    private val end = LocalDateTime.of(2024, 3, 10, 0, 0)
    private fun item(id: String, purchased: Boolean = false, hidden: Boolean = false, saleId: Int? = null) =
        FuturePurshase(id = id, name = id, updated = null, isPurchased = purchased, isHidden = hidden,
            saleInfo = saleId?.let { FuturePurchaseSaleInfo(it, 1, end) })
    private fun FuturePurchaseList.ids() = purchases.map { it.id }

    @Test
    fun `a new item goes on top, stamped now, with its promotion`() {
        val sale = FuturePurchaseSaleInfo(42, 2, end)
        val list = AddPurchaseAction(Request.AddPurchase("Rye flour", sale, false))(FuturePurchaseList(purchases = mutableListOf(item("a"))))

        assertEquals("Rye flour", list.purchases[0].name)
        assertEquals(sale, list.purchases[0].saleInfo)
        // Only checks that updated is set: its value is the current time and differs on every run.
        assertEquals(true, list.purchases[0].updated != null)
        assertEquals("a", list.purchases[1].id)
    }

    @Test
    fun `removing takes out the item, a promotion's items, or every hidden item`() {
        val list = FuturePurchaseList(purchases = mutableListOf(item("a"), item("b", saleId = 7), item("c", saleId = 7),
            item("d", purchased = true, hidden = true), item("e")))

        // The removals run on the same list in sequence, so each assert sees the result of the
        // steps before it.
        RemovePurchaseAction(Request.RemovePurchase("a"))(list)
        assertEquals(listOf("b", "c", "d", "e"), list.ids())
        // Sale 7 covers both b and c, so both go in one call.
        RemovePurchaseFromSaleAction(Request.RemovePurchaseFromSale(7, false))(list)
        assertEquals(listOf("d", "e"), list.ids())
        // Only d is hidden, so only d is removed and e stays.
        RemoveHiddenAction(list)
        assertEquals(listOf("e"), list.ids())
    }

    @Test
    fun `moving an item swaps it with the one at the target place`() {
        val list = FuturePurchaseList(purchases = mutableListOf(item("a"), item("b"), item("c")))
        // Swapping a and c exchanges positions 0 and 2, and b stays in the middle.
        ExchangePurchaseAction(Request.ExchangePurchase("a", "c"))(list)
        assertEquals(listOf("c", "b", "a"), list.ids())
    }

    @Test
    fun `hiding takes only bought items, and unmarking a bought item brings it back`() {
        val list = FuturePurchaseList(purchases = mutableListOf(item("a", purchased = true), item("b")))
        HidePurchasedAction(list)
        assertEquals(listOf("a") to listOf("b"), list.hidden.map { it.id } to list.notPurchased.map { it.id })

        // Unmarking a takes it out of hidden, and it goes back to the not-purchased items ahead of
        // b.
        SetPurchasedAction(Request.SetPuchased("a", false))(list)
        assertEquals(emptyList<String>() to listOf("a", "b"), list.hidden.map { it.id } to list.notPurchased.map { it.id })
    }
}
