/*
 * Converts a middleware future-purchase record into the domain purchase, turning its numeric
 * status into purchased and hidden flags and its campaign fields into optional sale info.
 */
package ru.ralvodex.dallavik.repository.purchases

import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFuturePurchaseListNM
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseSaleInfo
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.entities.shoppingListToLocalDateTime
import ru.ralvodex.dallavik.domain.entities.toLocalDateTime

/**
 * Status 2 means bought, and status 3 means bought and hidden; any other status leaves both flags
 * false.
 */
fun MiddlewareFuturePurchaseListNM.toDomainModel(): FuturePurshase =
    FuturePurshase(
        id = item_id,
        name = name,
        updated = updated.shoppingListToLocalDateTime(),
        isPurchased = status == 2 || status == 3,
        isHidden = status == 3,
        saleInfo = if (campaign.isBlank()) {
            null
        } else {
            FuturePurchaseSaleInfo(
                saleId = campaign.toInt(),
                saleType = campaign_type,
                saleEndDate = campaign_end.toLocalDateTime()
            )
        }
    )
