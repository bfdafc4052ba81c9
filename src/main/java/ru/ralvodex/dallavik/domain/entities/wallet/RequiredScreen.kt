/*
 * Maps item name strings to required screens.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

enum class RequiredScreen(val itemName: String) {

    NEED_SUI("need_sui"),
    NEED_BANK_LINK("need_bank_link");

    companion object {

        /**
         * Returns null for a null or unmatched name.
         */
        fun getByItemName(itemName: String?) = values().find { itemName == it.itemName }
    }
}
