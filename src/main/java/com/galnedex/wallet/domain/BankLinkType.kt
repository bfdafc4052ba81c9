/*
 * Maps item names to bank link types.
 */
package com.galnedex.wallet.domain

enum class BankLinkType(val itemName: String) {
    RECURRENT(itemName = "recurrent"),
    ME_2_ME(itemName = "me2me");

    companion object {
        fun getByItemName(itemName: String?): BankLinkType {
            // The match is exact and case-sensitive; null or unknown names fall back to ME_2_ME.
            return values().firstOrNull { itemName == it.itemName } ?: ME_2_ME
        }
    }
}
