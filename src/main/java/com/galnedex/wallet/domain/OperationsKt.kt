/*
 * Turns network operation responses into domain models. A page response maps each of its elements
 * in order, and each element maps its child and parent lists through the item mapper. The
 * operation type, status and money-flow direction are looked up from their response names with
 * getByItemName. Currency and the from and to parties are rebuilt as domain value objects.
 */
package com.galnedex.wallet.domain

import com.galnedex.wallet.data.network.dto.OperationElementResponse
import com.galnedex.wallet.data.network.dto.OperationItemResponse
import com.galnedex.wallet.data.network.dto.OperationsResponse

/**
 * Item mapper used for the child and parent lists of an element, and it carries no status,
 * timestamp or from/to data.
 */
fun OperationItemResponse.toOperationItem(): OperationItem = OperationItem(
    id = id,
    type = OperationElement.OperationType.getByItemName(type),
    name = name,
    imageUrl = imageUrl,
    amount = amount,
    moneyFlowDirection = OperationElement.MoneyFlowDirection.getByItemName(moneyFlowDirection),
    merchant = merchant,
    currency = CurrencyElement(
        id = currency.id,
        symbol = currency.symbol,
    ),
    additionalImageId = additionalImageUrl,
)

/**
 * The from and to fields are read without safe calls, so the response must always supply both, and
 * the timestamp is copied unchanged.
 */
fun OperationElementResponse.toOperationElement(): OperationElement = OperationElement(
    id = id,
    timestamp = timestamp,
    type = OperationElement.OperationType.getByItemName(type),
    status = OperationElement.Status.getByItemName(status),
    name = name,
    imageUrl = imageUrl,
    merchant = merchant,
    from = FromAndToElement(from.name, from.description),
    to = FromAndToElement(to.name, to.description),
    amount = amount,
    currency = CurrencyElement(
        id = currency.id,
        symbol = currency.symbol,
    ),
    childOperations = childOperations.map { it.toOperationItem()},
    parentOperations = parentOperations.map { it.toOperationItem()},
    bill = bill,
    externalLink = externalLink,
    moneyFlowDirection = OperationElement.MoneyFlowDirection.getByItemName(moneyFlowDirection),
    additionalImageId = additionalImageId,
    cancelDescription = cancelDescription,
)

/**
 * Cursors are copied as given, and the list order of operations is kept by map.
 */
fun OperationsResponse.toOperations(): Operations = Operations(
    operations = operations.map { it.toOperationElement() },
    nextCursor = nextCursor,
    prevCursor = prevCursor,
)
