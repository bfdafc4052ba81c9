/*
 * Banner display styles, each keyed by an item name.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

enum class BannerStyle(val itemName: String) {
    DEFAULT("default"),
    PERSONAL_PROMOTION("personal_promotion");

    companion object {
        /**
         * Null or unknown names yield DEFAULT instead of throwing.
         */
        fun getByItemName(itemName: String?): BannerStyle = values().firstOrNull { it.itemName == itemName } ?: DEFAULT
    }
}
