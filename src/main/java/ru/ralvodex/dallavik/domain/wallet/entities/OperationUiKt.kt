/*
 * Maps OperationUi.Operation to and from the domain Operation field by field, and JvmName sets the
 * Java class name.
 */
@file:JvmName("OperationUiKt")

package ru.ralvodex.dallavik.domain.wallet.entities

import ru.ralvodex.dallavik.domain.entities.wallet.Operation

/**
 * Arguments are positional, in the order of Operation's constructor, so swapping same-typed fields
 * such as name and merchant would still compile.
 */
fun OperationUi.Operation.toOperation() =
    Operation(
        id,
        timestamp,
        type,
        status,
        name,
        imageUrl,
        merchant,
        from,
        to,
        amount,
        currency,
        childOperations,
        parentOperations,
        bill,
        externalLink,
        moneyFlowDirection,
        additionalImageId,
        cancelDescription
    )

/**
 * In the inverse mapping, operationType, operationStatus and operationMoneyFlowDirection fill
 * type, status and moneyFlowDirection, and the other fields keep their names.
 */
fun Operation.toOperationUi() =
    OperationUi.Operation(
        id,
        timestamp,
        operationType,
        operationStatus,
        name,
        imageUrl,
        merchant,
        from,
        to,
        amount,
        currency,
        childOperations,
        parentOperations,
        bill,
        externalLink,
        operationMoneyFlowDirection,
        additionalImageId,
        cancelDescription
    )
