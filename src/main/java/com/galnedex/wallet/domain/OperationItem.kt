/*
 * Summarizes a related operation by reusing OperationElement's type and direction enums, and
 * leaves out status, timestamp and the from and to parties.
 */
package com.galnedex.wallet.domain

data class OperationItem(
    val id: Int,
    val type: OperationElement.OperationType,
    val name: String,
    val imageUrl: String,
    val amount: String,
    val moneyFlowDirection: OperationElement.MoneyFlowDirection,
    val merchant: String,
    val currency: CurrencyElement,
    val additionalImageId: String?,
)
