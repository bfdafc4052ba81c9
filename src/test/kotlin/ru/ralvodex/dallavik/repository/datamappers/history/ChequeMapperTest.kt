/*
 * Maps hand-built ChequeResponseNM answers to the domain cheque and checks line numbering, line
 * fields and the optional receipt data. line(id) gives each line the code "c-" plus its id, so
 * codes can be traced back to their lines.
 */
package ru.ralvodex.dallavik.repository.datamappers.history

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM

/** Rule under job 14: a cheque answer's lines are numbered in order, with the e-receipt and the shop flag. */
class ChequeMapperTest {

    private fun line(id: String) = ChequeResponseNM.ChequeNM(id, "ch-1", "Item $id", "1.0", "2", "10.0", "20.0", "18.0", "c-$id", true, null)

    @Test
    fun `lines are numbered from one in the answer's order, skipping empty ones`() {
        val cheque = ChequeResponseNM(ChequeResponseNM.Data("https://ofd.example/r/1", "9001", "2024-03-01"),
            listOf(line("a"), null, line("b")), 5, true).toDomainModel()

        // The null middle line is skipped and takes no number, so "b" is numbered 2, not 3.
        assertEquals(listOf("1" to "a", "2" to "b"), cheque.cheque.map { it.number to it.id })
        assertEquals(listOf("c-a", "c-b"), cheque.cheque.map { it.code1C })
        assertEquals(listOf("https://ofd.example/r/1", "9001", "2024-03-01"), listOf(cheque.chequeUrl, cheque.fd, cheque.date))
        // The rating passed as 5 comes through as evaluation unchanged.
        assertEquals(5, cheque.evaluation)
    }

    @Test
    fun `an answer without the extras has no e-receipt and is not a shop purchase`() {
        // With no data block and null trailing fields, chequeUrl is null and isOffline is false.
        val cheque = ChequeResponseNM(null, listOf(line("a")), null, null).toDomainModel()

        assertEquals(null, cheque.chequeUrl)
        assertFalse(cheque.isOffline)
    }
}
