/*
 * Links each constant to a lookup string key.
 */
package com.galnedex.wallet.domain

enum class RequiredScreen(val itemName: String) {

    NEED_SUI("need_sui"),
    NEED_BANK_LINK("need_bank_link");

    companion object {

        /**
         * Yields null for null or unmatched keys.
         */
        fun getByItemName(itemName: String?): RequiredScreen? {
            return values().find { it.itemName == itemName }
        }
    }
}
