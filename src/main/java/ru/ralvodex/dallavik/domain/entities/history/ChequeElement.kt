/*
 * Models one cheque line whose amounts stay as strings and are parsed only when a per-unit price
 * is derived.
 */
package ru.ralvodex.dallavik.domain.entities.history

data class ChequeElement(
    val id: String?,
    val chequeId: String?,
    val number: String,
    val productName: String?,
    val bonus: String?,
    val quantity: String?,
    val price: String?,
    val sum: String?,
    val discountedSumm: String?,
    val code1C: String?,
    val evaluation: Int?,
    val canBeRated: Boolean?
) {
    // Discounted sum per unit; null when the quantity is missing, unparsable or zero.
    fun discountedPrice(): Double? {
        // A missing discounted sum counts as 0.0, so quantity "2" with discountedSumm "150" gives
        // 75.0, and with null gives 0.0.
        return quantity?.toDoubleOrNull()?.takeIf { it != 0.0 }?.let { amount ->
            (discountedSumm?.toDoubleOrNull() ?: 0.0) / amount
        }
    }

    fun hasDiscounted(): Boolean {
        // Compares raw strings, so "100" and "100.0" count as discounted, while two nulls do not.
        return sum != discountedSumm
    }
}
