/*
 * Turns a cheque response into ChequeDetails. Its line items become numbered ChequeElement
 * objects. The cheque-level evaluation and offline flag come from the response, and the link, fd
 * and date come from its optional data block.
 */
package ru.ralvodex.dallavik.repository.datamappers.history

import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM
import ru.ralvodex.dallavik.domain.entities.history.ChequeDetails
import ru.ralvodex.dallavik.domain.entities.history.ChequeElement
import ru.ralvodex.dallavik.repository.datamappers.requireField

internal fun ChequeResponseNM.toDomainModel(): ChequeDetails {
    // Null items are dropped before numbering, so the numbers stay consecutive: [a, null, b] gives
    // 1 and 2. A missing data block leaves chequeUrl, fd and date null, and a null OrgUnitOffline
    // counts as online.
    return ChequeDetails(
        cheque = cheque.requireField("value").filterNotNull().mapIndexed { index, element -> element.toDomainModel(index + 1) },
        evaluation = this.evaluation,
        isOffline = this.OrgUnitOffline ?: false,
        chequeUrl = this.data?.chequeLink,
        fd = this.data?.fd,
        date = this.data?.Date
    )
}

// index is the position of the element in the cheque, starting from 1
internal fun ChequeResponseNM.ChequeNM.toDomainModel(index: Int): ChequeElement {
    // number holds the position as text, so 3 becomes "3". Other fields are copied as they are,
    // with Summ going to sum and code_1c to code1C.
    return ChequeElement(
        id = this.Id,
        chequeId = this.ChequeId,
        number = index.toString(),
        productName = ProductName,
        bonus = Bonus,
        quantity = Quantity,
        price = Price,
        sum = Summ,
        discountedSumm = DiscountedSumm,
        code1C = code_1c,
        evaluation = evaluation,
        canBeRated = CanBeRated
    )
}
