/*
 * Maps item names to bank linkage statuses, returning null when none matches.
 */
package com.galnedex.wallet.domain

enum class BankLinkageStatus(val itemName: String) {
    SUCCESS(itemName = "success"),
    PENDING(itemName = "pending"),
    CANCELED(itemName = "canceled");

    companion object {
        fun getByItemName(itemName: String?): BankLinkageStatus? {
            // The match is exact and case-sensitive, so "Success" gives null.
            return values().firstOrNull { itemName == it.itemName }
        }
    }
}
