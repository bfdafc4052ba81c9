/*
 * Holds the loyalty progress bar's display type and image URL, and maps raw type names to enum
 * values.
 */
package ru.ralvodex.dallavik.domain.entities.loyaltyprogress

/**
 * Класс, содержит данные для Progress Bar прогресса лояльности
 */

data class LoyaltyProgressBar(
    val type: ProgressBarType?,
    val imageUrl: String?
) {
    enum class ProgressBarType(val itemName: String) {
        IMAGE("image"),
        BASE("base");

        companion object {
            fun getByItemName(itemName: String?): ProgressBarType {
                // Null or unmatched names fall back to IMAGE: "base" gives BASE, but "bar" gives
                // IMAGE.
                return values().firstOrNull { it.itemName == itemName } ?: IMAGE
            }
        }
    }
}
