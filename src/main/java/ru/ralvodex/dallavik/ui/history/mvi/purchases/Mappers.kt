/*
 * Converts a domain Purchase into the PurchaseUM shown on screen by copying its fields and adding
 * a few derived values.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.ui.history.mvi.purchases.entities.PurchaseUM

fun Purchase.toUiModel(isProfileFilled: Boolean = false): PurchaseUM {
    // The arguments are positional, so their order must match PurchaseUM. The eleventh argument is
    // always false, and a null evaluation stays null. The offline flag is true only when
    // isOffline, canViewDetails and isMyCard are all true, so true, true, false gives false.
    return PurchaseUM(
        id,
        date,
        orgUnitName,
        orgUnitAddress,
        sum,
        bonus,
        paidByBonus,
        partnerName,
        isProfileFilled,
        discountedSum,
        false,
        isMyCard,
        canViewDetails,
        cardNumber,
        ownerName,
        showHeader,
        evaluation?.toString(),
        isOffline,
        isOffline && canViewDetails && isMyCard,
        chequeItemCount
    )
}
