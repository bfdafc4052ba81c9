/*
 * Models one future purchase with mutable purchased, hidden, sale and order state; isSale tells
 * whether requiredSale can be read.
 */
package ru.ralvodex.dallavik.domain.entities.purchases

import java.util.UUID
import org.threeten.bp.LocalDateTime

class FuturePurshase(
    val id: String = UUID.randomUUID().toString(),
    var name: String,
    val updated: LocalDateTime?,
    var isPurchased: Boolean = false,
    var isHidden: Boolean = false,
    var saleInfo: FuturePurchaseSaleInfo? = null,
    var order: Int? = null
) {
    val isSale: Boolean get() = saleInfo != null
    /**
     * Throws NullPointerException when saleInfo is null, so check isSale first.
     */
    val requiredSale: FuturePurchaseSaleInfo get() = saleInfo!!

    override fun toString(): String {
        return "$name / $isPurchased / $isHidden / $saleInfo"
    }
}
