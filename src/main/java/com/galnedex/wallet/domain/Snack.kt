/*
 * Pairs an id and a string-keyed Type with SnackParams entries.
 */
package com.galnedex.wallet.domain

data class Snack(
    val id: Int,
    val type: Type,
    val params: List<SnackParams>
) {

    enum class Type(val itemName: String) {
        BankLink("bank_link"),
        Sui("sui"),
        Referral("referral"),
        Unknown("unknown");

        companion object {

            /**
             * Null or unmatched keys fall back to Unknown rather than null.
             */
            fun getByItemName(itemName: String?): Type {
                return values().find { it.itemName == itemName } ?: Unknown
            }
        }
    }
}
