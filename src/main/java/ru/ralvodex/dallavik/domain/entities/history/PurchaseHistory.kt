/*
 * Holds a list of history items plus the cursors around them; any of the three may be null.
 */
package ru.ralvodex.dallavik.domain.entities.history

data class PurchaseHistory(
    val items: List<PurchaseDivKitData>?,
    val prevCursor: String?,
    val nextCursor: String?
)
