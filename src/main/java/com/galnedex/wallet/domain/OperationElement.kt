/*
 * Models one wallet operation as an immutable value, with nested enums for its type, status and
 * money flow direction. Each enum's getByItemName scans its constants for an exact, case-sensitive
 * match on itemName and falls back to Unknown, so an unrecognized name never throws. Related
 * operations are kept as lighter OperationItem summaries in childOperations and parentOperations.
 */
package com.galnedex.wallet.domain

data class OperationElement(
    val id: Int,
    val timestamp: Long,
    val type: OperationType,
    val status: Status,
    val name: String,
    val imageUrl: String,
    val merchant: String,
    val from: FromAndToElement,
    val to: FromAndToElement,
    val amount: String,
    val currency: CurrencyElement,
    val childOperations: List<OperationItem>,
    val parentOperations: List<OperationItem>,
    val bill: String?,
    val externalLink: String?,
    val moneyFlowDirection: MoneyFlowDirection,
    val additionalImageId: String?,
    val cancelDescription: String?
) {
    enum class OperationType(val itemName: String) {
        Purchase("purchase"),
        Invoice("invoice"),
        BankLink("bank_link"),
        Refill("refill"),
        Refund("refund"),
        Unknown("unknown");

        companion object {
            /**
             * Example: "bank_link" returns BankLink, while "Bank_Link" or "refill " with a
             * trailing space returns Unknown.
             */
            fun getByItemName(itemName: String): OperationType {
                return values().firstOrNull { it.itemName == itemName }
                    ?: Unknown
            }
        }
    }

    enum class Status(val itemName: String) {
        Canceled("canceled"),
        InProcess("in_process"),
        Success("success"),
        Unknown("unknown");

        companion object {
            /**
             * Unknown also matches its own name "unknown", so it is returned both for that string
             * and for any unmatched one.
             */
            fun getByItemName(itemName: String): Status {
                return values().firstOrNull { it.itemName == itemName }
                    ?: Unknown
            }
        }
    }

    enum class MoneyFlowDirection(val itemName: String) {
        Income("income"),
        Outcome("outcome"),
        Unknown("unknown");

        companion object {
            fun getByItemName(itemName: String): MoneyFlowDirection {
                return values().firstOrNull { it.itemName == itemName }
                    ?: Unknown
            }
        }
    }
}
