/*
 * Converts a bonus history response into a list of domain Bonus entries, one for each element of
 * value, in the same order.
 */
package ru.ralvodex.dallavik.repository.datamappers.history

import ru.ralvodex.dallavik.data.network.models.history.BonusesHistoryResponseNM
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.repository.datamappers.requireField

internal fun BonusesHistoryResponseNM.toDomainModel(): List<Bonus> {
    return value.requireField("value").map(BonusesHistoryResponseNM.BonusNM::toDomainModel)
}

/**
 * Fields are copied one to one, with Debet going to plusBonuses and Credit to minusBonuses. Only a
 * null PartnerId is replaced, and it becomes an empty string.
 */
internal fun BonusesHistoryResponseNM.BonusNM.toDomainModel(): Bonus {
    return Bonus(
        id = Id,
        dateCreated = CreatedDate,
        plusBonuses = Debet,
        minusBonuses = Credit,
        chequeId = ChequeId,
        campaignName = CampaignName,
        partnerId = PartnerId ?: "",
        actualStart = ActualStart
    )
}
