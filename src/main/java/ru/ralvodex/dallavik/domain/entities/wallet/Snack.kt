/*
 * Describes a snack item by id, kind and named string parameters, each parameter optionally typed
 * as web view or deep link.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

import ru.ralvodex.base.core.util.isNull

data class Snack(
    val id: Int,
    val type: Type,
    val params: List<SnackParams>
) {
    enum class Type {
        BankLink,
        Sui,

        Referral,

        Unknown
    }

    /**
     * type is nullable, matching the null result getByItemName gives for a null name.
     */
    data class SnackParams(val name: String, val type: Type?, val value: String) {

        enum class Type(val itemName: String) {
            WEB_VIEW("webview"),
            DEEP_LINK("deep_link");

            companion object {
                // null name gives null; an unknown name falls back to WEB_VIEW
                fun getByItemName(itemName: String?) = if (itemName.isNull()) null
                    else values().find { itemName == it.itemName } ?: WEB_VIEW
            }
        }
    }
}
