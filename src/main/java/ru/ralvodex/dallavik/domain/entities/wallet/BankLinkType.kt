package ru.ralvodex.dallavik.domain.entities.wallet

/**
 * Enum represents the type of bank linking
 * [RECURRENT] - used for recurrent payments checkout
 * [ME_2_ME] - used for immediate money withdrawal
 */
enum class BankLinkType(val itemName: String) {
    RECURRENT("recurrent"), ME_2_ME("me2me");

    companion object {
        fun getByItemName(itemName: String?): BankLinkType {
            // Null or unrecognised item names fall back to ME_2_ME, so this never returns null.
            return values().firstOrNull { it.itemName == itemName } ?: BankLinkType.ME_2_ME
        }
    }
}
