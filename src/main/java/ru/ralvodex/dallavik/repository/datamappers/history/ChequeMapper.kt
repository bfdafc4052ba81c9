package ru.ralvodex.dallavik.repository.datamappers.history

import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM
import ru.ralvodex.dallavik.domain.entities.history.ChequeDetails
import ru.ralvodex.dallavik.domain.entities.history.ChequeElement
import ru.ralvodex.dallavik.repository.datamappers.requireField

internal fun ChequeResponseNM.toDomainModel(): ChequeDetails {
    // Elements are numbered from 1 in response order, so the third gets postId "3". A missing
    // org-unit flag counts as false, and missing data leaves link, fd and date null.
    return ChequeDetails(
        cheque = requireField(cheque, "value").mapIndexed { index, element -> element.toDomainModel(index + 1) },
        chequeEvaluation = this.evaluation,
        orgUnitOffline = this.orgUnitOffline ?: false,
        chequeLink = this.data?.chequeLink,
        chequeFd = this.data?.fd,
        chequeDate = this.data?.date
    )
}

// index is the position of the element in the cheque, starting from 1
internal fun ChequeResponseNM.ChequeNM.toDomainModel(index: Int): ChequeElement {
    return ChequeElement(
        id = this.id,
        chequeId = this.chequeId,
        postId = index.toString(),
        productName = productName,
        writeOff = bonus,
        quantity = quantity,
        productPrice = price,
        fullPrice = summ,
        discountedSumm = discountedSumm,
        productCode =  code_1c,
        productEvaluation = evaluation,
        productCanBeRatedForBonuses = canBeRated
    )
}
