/*
 * Maps two purchase history responses, a plain one and a middleware one, into the same Purchase
 * list. Each list mapper converts every entry, drops those whose operation type is exactly
 * "Return", and sorts the rest by date, newest first. Required fields are checked with their
 * names, and numeric sums become Double. Optional text, flags and counts fall back to "", false or
 * 0.
 */
package ru.ralvodex.dallavik.repository.datamappers.history

import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.PurchaseHistoryResponseNMMW
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.repository.datamappers.requireField
import ru.ralvodex.dallavik.repository.datamappers.toNormalizedCardNumber

internal fun PurchaseHistoryResponseNM.toDomainModel(): List<Purchase> {
    return value.requireField("value")
        .map(PurchaseHistoryResponseNM.PurchaseNM::toDomainModel)
        .filter {
            // The check runs after mapping, so an entry with a null OperationTypeName has become
            // "" and is kept.
            it.operationTypeName != "Return"
        }.sortedByDescending {
            // The sort is stable, so purchases with equal dates keep their response order.
            it.date
        }
}

internal fun PurchaseHistoryResponseNM.PurchaseNM.toDomainModel(): Purchase {
    // This response has no card or viewer data, so the card, owner, viewing and header fields get
    // fixed defaults. isOffline copies offline unchanged.
    return Purchase(
        id = Id.requireField("Id"),
        date = Date.requireField("Date"),
        orgUnitName = OrgUnitName.requireField("OrgUnitName"),
        orgUnitAddress = OrgUnitAddress ?: "",
        sum = Summ.requireField("Summ").toDouble(),
        bonus = Bonus.requireField("Bonus").toDouble(),
        paidByBonus = PaidByBonus.requireField("PaidByBonus").toDouble(),
        discount = Discount ?: 0.0,
        discountedSum = SummDiscounted.requireField("SummDiscounted").toDouble(),
        operationTypeName = OperationTypeName ?: "",
        partnerId = PartnerId ?: "",
        partnerName = PartnerName ?: "",
        canViewDetails = false,
        isMyCard = false,
        cardNumber = "",
        ownerName = "",
        showHeader = false,
        evaluation = evaluation,
        isOffline = offline,
        chequeItemCount = ChequeItemCount ?: 0,
        allRated = AllRated ?: false
    )
}

/**
 * The same showHeader value is passed to every entry.
 */
internal fun PurchaseHistoryResponseNMMW.toDomainModel(showHeader: Boolean): List<Purchase> {
    return cheques.requireField("value")
        .map { it.toDomainModel(showHeader) }
        .filter {
            it.operationTypeName != "Return"
        }.sortedByDescending {
            it.date
        }
}

internal fun PurchaseHistoryResponseNMMW.PurchaseNM.toDomainModel(showHeader: Boolean): Purchase {
    // A card number goes through toNormalizedCardNumber only when it is present. Here a null
    // OrgUnitOffline means online.
    return Purchase(
        id = Id.requireField("Id"),
        date = Date.requireField("Date"),
        orgUnitName = OrgUnitName.requireField("OrgUnitName"),
        orgUnitAddress = OrgUnitAddress ?: "",
        sum = Summ.requireField("Summ").toDouble(),
        bonus = Bonus.requireField("Bonus").toDouble(),
        paidByBonus = PaidByBonus.requireField("PaidByBonus").toDouble(),
        discount = Discount ?: 0.0,
        discountedSum = SummDiscounted.requireField("SummDiscounted").toDouble(),
        operationTypeName = OperationTypeName ?: "",
        partnerId = PartnerId ?: "",
        partnerName = PartnerName ?: "",
        canViewDetails = CanViewDetails ?: false,
        isMyCard = IsMyCard ?: false,
        cardNumber = CardNumber?.toNormalizedCardNumber() ?: "",
        ownerName = FullName ?: "",
        showHeader = showHeader,
        evaluation = evaluation,
        isOffline = OrgUnitOffline ?: false,
        chequeItemCount = ChequeItemCount ?: 0,
        allRated = AllRated ?: false
    )
}
