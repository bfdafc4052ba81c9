/*
 * Converts the app's wallet enums into their wallet SDK counterparts so domain values can be
 * handed to the SDK. Each function is an exhaustive when with one branch per constant, and each
 * constant maps to the SDK constant of the same name. Adding a constant to a domain enum stops
 * compilation until a branch is added here.
 */
package ru.ralvodex.dallavik.repository.datamappers.wallet

import com.galnedex.wallet.domain.BankLinkType
import com.galnedex.wallet.domain.OperationElement
import ru.ralvodex.dallavik.domain.entities.wallet.OperationStatus
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType as DomainBankLinkType

fun OperationStatus.toSdk(): OperationElement.Status {
    return when(this) {
        OperationStatus.Success -> {OperationElement.Status.Success}
        OperationStatus.Canceled -> {OperationElement.Status.Canceled}
        OperationStatus.InProcess -> {OperationElement.Status.InProcess}
        OperationStatus.Unknown -> {OperationElement.Status.Unknown}
    }
}

fun OperationType.toSdk(): OperationElement.OperationType {
    return when(this) {
        OperationType.Purchase -> {OperationElement.OperationType.Purchase}
        OperationType.Invoice -> {OperationElement.OperationType.Invoice}
        OperationType.BankLink -> {OperationElement.OperationType.BankLink}
        OperationType.Refill -> {OperationElement.OperationType.Refill}
        OperationType.Refund -> {OperationElement.OperationType.Refund}
        OperationType.Unknown -> {OperationElement.OperationType.Unknown}
    }
}

/**
 * The domain BankLinkType is imported under an alias because the SDK type of the same name is the
 * return type.
 */
fun DomainBankLinkType.toSdk(): BankLinkType {
    return when(this) {
        DomainBankLinkType.ME_2_ME -> {BankLinkType.ME_2_ME}
        DomainBankLinkType.RECURRENT -> {BankLinkType.RECURRENT}
    }
}
