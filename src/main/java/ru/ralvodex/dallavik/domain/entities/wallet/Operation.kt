/*
 * Holds one wallet operation as immutable data: its type, status, parties, amount and currency,
 * plus OperationItem summaries of linked parent and child operations.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

/**
 * The amount is kept as a String, so this class does no parsing or rounding of it.
 */
data class Operation(
    val id: Int,
    val timestamp: Long,
    val operationType: OperationType,
    val operationStatus: OperationStatus,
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
    val operationMoneyFlowDirection: OperationMoneyFlowDirection,
    val additionalImageId: String?,
    val cancelDescription: String?,
)
