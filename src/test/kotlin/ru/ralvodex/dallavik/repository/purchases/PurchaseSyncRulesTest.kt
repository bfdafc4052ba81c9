/*
 * Runs PurchaseSynchronizedStrategyImpl.calcSyncDiff on a stored list and a server list, each
 * wrapped in a Single, and blocks for the result. The first test checks how items are merged by id
 * and updated time. The second checks two cases: the server's Single fails, or the stored list is
 * empty.
 */
package ru.ralvodex.dallavik.repository.purchases

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase

/** Rule under job 22: the stored shopping list and the server's one are merged item by item. */
class PurchaseSyncRulesTest {

    private val noon = LocalDateTime.of(2024, 3, 1, 12, 0)
    private fun item(id: String, name: String, updated: LocalDateTime?) = FuturePurshase(id = id, name = name, updated = updated)
    /**
     * Every stored list has the id "stored" and the name "Mine". This lets the merge be checked to
     * keep the stored list's identity rather than the server's "net".
     */
    private fun list(vararg items: FuturePurshase) = FuturePurchaseList(id = "stored", name = "Mine", purchases = items.toMutableList())

    private fun sync(stored: FuturePurchaseList, net: Single<FuturePurchaseList>) =
        PurchaseSynchronizedStrategyImpl().calcSyncDiff(Single.just(stored), net).blockingGet()

    @Test
    fun `the later version of each item wins, ties keep the stored one, and no item is dropped`() {
        // Trace by id: for a, the server's copy is an hour later, so "Milk 2%" wins. For b, the
        // times are equal, so the stored "Bread" stays. c is only stored and d is only on the
        // server, and both are kept.
        val stored = list(item("a", "Milk", noon), item("b", "Bread", noon), item("c", "Eggs", noon))
        val net = FuturePurchaseList(id = "net", purchases = mutableListOf(
            item("a", "Milk 2%", noon.plusHours(1)), item("b", "Rye bread", noon), item("d", "Tea", noon)))

        val merged = sync(stored, Single.just(net)).actual

        assertEquals("stored" to "Mine", merged.id to merged.name)
        assertEquals(mapOf("a" to "Milk 2%", "b" to "Bread", "c" to "Eggs", "d" to "Tea"),
            merged.purchases.associate { it.id to it.name })
    }

    @Test
    fun `without the server's list the stored one stays, and an empty store takes the server's`() {
        val stored = list(item("a", "Milk", noon))
        // The failing Single stands for a server that cannot be reached. The stored list is then
        // returned as the very same object.
        val offline = sync(stored, Single.error(RuntimeException("offline")))
        assertSame(stored, offline.actual)
        assertEquals(null to null, offline.persistenceDiff to offline.netDiff)

        val net = FuturePurchaseList(id = "net", purchases = mutableListOf(item("a", "Milk", noon)))
        // With nothing stored, the server's list becomes both the result and the diff to persist.
        val fresh = sync(list(), Single.just(net))
        assertSame(net, fresh.actual)
        assertSame(net, fresh.persistenceDiff)
    }
}
