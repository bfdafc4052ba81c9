/*
 * Holds one campaign purchase with its cheque-derived number. DUMMY uses Double.MIN_VALUE, which
 * is the smallest positive double and is not negative.
 */
package ru.ralvodex.dallavik.domain.entities.history.anniversary

import org.threeten.bp.LocalDateTime

data class AnniversaryPurchase(
    val id: String,
    val number: String,
    val date: LocalDateTime,
    val sum: Double
) {
    companion object {
        val DUMMY = AnniversaryPurchase(
            "",
            "",
            LocalDateTime.MIN,
            Double.MIN_VALUE
        )
    }
}
