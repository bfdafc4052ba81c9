package ru.ralvodex.dallavik.repository.datamappers.history

import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.PurchaseHistoryResponseNMMW
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.repository.datamappers.requireField
import ru.ralvodex.dallavik.repository.datamappers.toNormalizedCardNumber

internal fun PurchaseHistoryResponseNM.toDomainModel(): List<Purchase> {
    return requireField(value, "value")
        .map(PurchaseHistoryResponseNM.PurchaseNM::toDomainModel)
        .filter {
            // Entries are filtered after mapping, so a null operation type, mapped to "", is kept.
            it.operationTypeName != "Return"
        }.sortedByDescending {
            it.date
        }
}

internal fun PurchaseHistoryResponseNM.PurchaseNM.toDomainModel(): Purchase {
    // This response carries no card data, so the card fields are fixed to false or empty and the
    // card header is never shown.
    return Purchase(
        id = requireField(id, "Id"),
        date = requireField(date, "Date"),
        shopName = requireField(orgUnitName, "OrgUnitName"),
        shopAddress = orgUnitAddress ?: "",
        fullSumm = requireField(summ, "Summ").toDouble(),
        accrual = requireField(bonus, "Bonus").toDouble(),
        writeOffFromBonus = requireField(paidByBonus, "PaidByBonus").toDouble(),
        writeOffFromMarketingBonus = requireField(paidByBonus, "PaidByBonus").toDouble(),
        discountedSumm = requireField(summDiscounted, "SummDiscounted").toDouble(),
        operationTypeName = operationTypeName ?: "",
        partnerId = partnerId ?: "",
        partnerName = partnerName ?: "",
        hasOwnTransactionId = false,
        ownCardTransactionId = false,
        cardNumber = "",
        cardUserName = "",
        showCardInfoHeader = false,
        chequeEvaluation = evaluation,
        chequeOrgUnitOffline = offline,
        chequeItemCount = chequeItemCount ?: 0,
        allRated = allRated ?: false
    )
}

/**
 * Same "Return" filter and newest-first ordering as the other purchase history response.
 */
internal fun PurchaseHistoryResponseNMMW.toDomainModel(showHeader: Boolean): List<Purchase> {
    return requireField(cheques, "value")
        .map { it.toDomainModel(showHeader) }
        .filter {
            it.operationTypeName != "Return"
        }.sortedByDescending {
            it.date
        }
}

internal fun PurchaseHistoryResponseNMMW.PurchaseNM.toDomainModel(showHeader: Boolean): Purchase {
    // Card fields come from the response here, and a null card number gives an empty string.
    // showHeader applies to every purchase in the list alike.
    return Purchase(
        id = requireField(id, "Id"),
        date = requireField(date, "Date"),
        shopName = requireField(orgUnitName, "OrgUnitName"),
        shopAddress = orgUnitAddress ?: "",
        fullSumm = requireField(summ, "Summ").toDouble(),
        accrual = requireField(bonus, "Bonus").toDouble(),
        writeOffFromBonus = requireField(paidByBonus, "PaidByBonus").toDouble(),
        writeOffFromMarketingBonus = requireField(paidByBonus, "PaidByBonus").toDouble(),
        discountedSumm = requireField(summDiscounted, "SummDiscounted").toDouble(),
        operationTypeName = operationTypeName ?: "",
        partnerId = partnerId ?: "",
        partnerName = partnerName ?: "",
        hasOwnTransactionId = canViewDetails ?: false,
        ownCardTransactionId = isMyCard ?: false,
        cardNumber = cardNumber?.toNormalizedCardNumber() ?: "",
        cardUserName = fullName ?: "",
        showCardInfoHeader = showHeader,
        chequeEvaluation = evaluation,
        chequeOrgUnitOffline = orgUnitOffline ?: false,
        chequeItemCount = chequeItemCount ?: 0,
        allRated = allRated ?: false
    )
}
