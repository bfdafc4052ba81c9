package ru.ralvodex.dallavik.domain.entities.history.anniversary

import ru.ralvodex.dallavik.domain.entities.history.Purchase

sealed class AnniversaryListResult {
    object IsProfileNotFilled : AnniversaryListResult()

    data class Purchases(val list: List<AnniversaryPurchase>) : AnniversaryListResult()
}

/**
 * Maps one to one, so an empty list gives Purchases with an empty list; never yields
 * IsProfileNotFilled.
 */
fun List<Purchase>.toAnniversaryResult(): AnniversaryListResult {
    return AnniversaryListResult.Purchases(map { it.toAnniversary() })
}

/**
 * A purchase of the campaign: its number is made of the amount paid and the bonuses earned, as on
 * the cheque.
 */
fun Purchase.toAnniversary(): AnniversaryPurchase = AnniversaryPurchase(
    id = id,
    number = Anniversary.uniqueAnniversaryNumber(discountedSum, bonus),
    date = date,
    sum = discountedSum
)
