package ru.ralvodex.dallavik.domain.entities.wallet

/**
 * Enum represents status of linkage
 * [SUCCESS] - final status, linkage succeeded
 * [PENDING] - first phase status, user must visit redirect link from [BankLink.url]
 */
enum class BankLinkageStatus(val itemName: String) {
    SUCCESS("success"), PENDING("pending");

    companion object {
        fun getByItemName(itemName: String?): BankLinkageStatus? {
            // Null or unrecognised item names give null here, unlike BankLinkType, which falls
            // back to ME_2_ME.
            return values().firstOrNull { it.itemName == itemName }
        }
    }
}
