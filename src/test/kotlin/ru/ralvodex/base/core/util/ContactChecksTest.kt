package ru.ralvodex.base.core.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules of the e-mail and name checks that the profile settings and the store review apply before sending. */
class ContactChecksTest {

    @Test
    fun `an e-mail needs a local part, an at sign and a dotted domain with a top level of two letters or more`() {
        assertEquals(listOf(true, true, true, false, false, false, false, false),
            listOf("anna@mail.example", "a.b+c@sub.mail.uz", "x_y-z@ex-ample.co", "anna@", "anna@mail",
                "@mail.example", "anna@mail.x", null).map { correctEmail(it) })
    }

    @Test
    fun `a name takes Cyrillic and Latin letters, digits, spaces and hyphens, and a missing name passes`() {
        assertEquals(listOf(true, true, true, true, false, false),
            listOf("Анна-Мария", "Anna Maria", "Ёжик 2", null, "Anna!", "").map { correctName(it) })
    }
}
