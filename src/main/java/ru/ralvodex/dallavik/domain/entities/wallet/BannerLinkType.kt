/*
 * Kinds of banner link, each carrying a lowercase item name.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

enum class BannerLinkType(val itemName: String) {
    BROWSER("browser"),
    SCREEN("screen"),
    BACKDROP("backdrop"),
    BACKEND_BACKDROP("backend_backdrop");

    companion object {
        /**
         * Null or unmatched names fall back to SCREEN.
         */
        fun getByItemName(itemName: String?): BannerLinkType = values().firstOrNull { it.itemName == itemName } ?: SCREEN
    }
}
