/*
 * Holds one personal offer as a plain value type, with equality, hashing and copy generated from
 * all fourteen properties.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items.card

/**
 * Every property is nullable, so any value may be absent; the effect and expiry dates stay as
 * unparsed strings.
 */
data class PersonalOffer (
        val description: String?,
        val effectDate: String?,
        val expiryDate: String?,
        val id: String?,
        val internalID: Int?,
        val minquantity: Int?,
        val priceOfQuantity: Int?,
        val print: Int?,
        val quantityGoods: Int?,
        val subjectID: String?,
        val subjectName: String?,
        val subjectUrl: String?,
        val text: String?,
        val value: Int?
)
