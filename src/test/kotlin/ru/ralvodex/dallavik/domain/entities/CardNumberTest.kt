package ru.ralvodex.dallavik.domain.entities

import org.junit.Assert.assertEquals
import org.junit.Test

/** The loyalty card's barcode number: the 8 digits the user has, the prefix and an EAN-13 check digit. */
class CardNumberTest {

    @Test
    fun `the full number carries the prefix and the EAN-13 check digit`() {
        assertEquals("2900123456785", "12345678".fullCardNumber)
        assertEquals("2900000000001", getFullCardNumber("00000000"))
        assertEquals("2900999999997", getFullCardNumber("99999999"))
    }

    @Test
    fun `the short number drops the prefix and the check digit`() {
        assertEquals("12345678", getShortCardNumber("2900123456785"))
    }
}
