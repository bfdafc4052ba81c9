/*
 * Gives each action type its lowercase item name and finds a type by that name.
 */
package ru.ralvodex.dallavik.domain.entities.kdpay

import ru.ralvodex.base.core.util.isNull

enum class ActionType(
    val itemName: String
) {
    DEEPLINK("deeplink"),
    WEBVIEW("webview"),
    BROWSER("browser"),
    SHARE("share");

    companion object {
        @Suppress("unused")
        fun getByItemName(itemName: String?): ActionType? {
            // Null input returns null at once; a name matching no constant also ends with null,
            // and the match is case-sensitive.
            if (itemName.isNull()) return null
            values().forEach {
                if (itemName == it.itemName) return it
            }
            return null
        }
    }
}
