/*
 * A reduced operation record that fills Operation's parent and child lists, without status,
 * parties or timestamp.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class OperationItem(
    val id: Int,
    val name: String,
    val type: OperationType,
    val imageUrl: String,
    val amount: String,
    val moneyFlowDirection: OperationMoneyFlowDirection,
    val merchant: String,
    val currency: CurrencyElement,
    val additionalImageId: String?,
)
