/*
 * Groups a nullable list of BonuseDivKitData items with two nullable string cursors.
 */
package ru.ralvodex.dallavik.domain.entities.history

data class BonuseHistory(
    val items: List<BonuseDivKitData>?,
    val prevCursor: String?,
    val nextCursor: String?
)
