/*
 * Checks the extension mappers for card status codes and server dates, including blank, unknown,
 * missing and malformed input.
 */
package ru.ralvodex.dallavik.domain.entities

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.domain.entities.profile.Profile.CardStatusCode

/** The values that the servers send for cards and dates, as the screens read them. */
class ServerValueMappersTest {

    @Test
    fun `card status codes map both ways, unknown and missing codes reading as other`() {
        assertEquals(CardStatusCode.ACTIVE, 2.toStatusCode())
        assertEquals(CardStatusCode.BLOCK, 3.toStatusCode())
        assertEquals(CardStatusCode.OTHER, 4.toStatusCode())
        assertEquals(CardStatusCode.OTHER, (null as Int?).toStatusCode())
        // Each of these codes comes back unchanged after mapping to a status and back; 4, which
        // reads as OTHER, is not among them.
        for (code in listOf(1, 2, 3, 5, 6)) assertEquals(code, code.toStatusCode().toInt())
        assertEquals(-1, CardStatusCode.NONE.toInt())
    }

    @Test
    fun `dates read from the server, blank is the minimum, malformed is null, valid round-trips`() {
        assertEquals(LocalDate.MIN, "".toLocalDate())
        // A date in day.month.year form counts as malformed; the ISO form parses.
        assertNull("31.12.2024".toLocalDate())
        assertEquals("2024-12-31", "2024-12-31".toLocalDate()!!.toServer())
        assertEquals(LocalDateTime.MIN, " ".toLocalDateTime())
        val time = LocalDateTime.of(2024, 3, 7, 9, 5, 1)
        // A time down to the second survives being written for the server and read back.
        assertEquals(time, time.toServer().toLocalDateTime())
    }
}
