/*
 * Defines two item kinds under one sealed type, so an exhaustive when over OperationUi must handle
 * both. The header case carries only a timestamp, while the operation case carries every field of
 * a wallet operation. The extension functions in OperationUiKt map the operation case to and from
 * the domain Operation.
 */
package ru.ralvodex.dallavik.domain.wallet.entities

import ru.ralvodex.dallavik.domain.entities.wallet.CurrencyElement
import ru.ralvodex.dallavik.domain.entities.wallet.FromAndToElement
import ru.ralvodex.dallavik.domain.entities.wallet.OperationItem
import ru.ralvodex.dallavik.domain.entities.wallet.OperationMoneyFlowDirection
import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType

sealed class OperationUi {
    data class OperationHeader(
        val timestamp: Long
    ) : OperationUi()

    /**
     * Four fields are nullable: bill, externalLink, additionalImageId and cancelDescription. The
     * amount is held as text, not as a number, and as a data class it compares equal only when
     * every field, lists included, matches.
     */
    data class Operation(
        val id: Int,
        val timestamp: Long,
        val type: OperationType,
        val status: OperationStatus,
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
        val moneyFlowDirection: OperationMoneyFlowDirection,
        val additionalImageId: String?,
        val cancelDescription: String?
    ) : OperationUi()
}
