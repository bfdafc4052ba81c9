package ru.ralvodex.dallavik.repository.datamappers.history

import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryFilterNM
import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryItemsNM
import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData
import ru.ralvodex.dallavik.domain.entities.history.BonuseHistory
import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData
import ru.ralvodex.dallavik.domain.entities.history.PurchaseHistory
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel

/**
 * Items stay null when data or items is null, rather than becoming an empty list. A null or empty
 * cursor becomes null, so only a non-empty cursor is passed on.
 */
fun PurchaseHistoryItemsNM.toPurchaseHistory(): PurchaseHistory = PurchaseHistory(
    items = data?.items?.map { PurchaseDivKitData(it?.id, it?.data) },
    prevCursor = data?.prevCursor?.takeIf { it.isNotEmpty() },
    nextCursor = data?.nextCursor?.takeIf { it.isNotEmpty() }
)

/**
 * Same page shape as the purchases, read from the same endpoint with the bonuses type.
 */
fun PurchaseHistoryItemsNM.toBonuseHistory(): BonuseHistory = BonuseHistory(
    items = data?.items?.map { BonuseDivKitData(it?.id, it?.data) },
    prevCursor = data?.prevCursor?.takeIf { it.isNotEmpty() },
    nextCursor = data?.nextCursor?.takeIf { it.isNotEmpty() }
)

/**
 * Every filter starts unselected; null values in its list are dropped.
 */
fun PurchaseHistoryFilterNM.toDomainModel(): FiltersModel =
    FiltersModel(key, value?.filterNotNull(), name, false)
