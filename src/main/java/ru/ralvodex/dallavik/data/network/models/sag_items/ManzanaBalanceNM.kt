/*
 * Holds one card summary and its coupon list as nested data classes, so equality, hashing and copy
 * work field by field across them.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items

data class ManzanaBalanceNM(
    val card: CardNM,
    val coupons: List<CouponNM>,
) {
    /**
     * The balance is a Double, so fractional sums may carry binary rounding error.
     */
    data class CardNM(
        val type: String,
        val currentLevel: String,
        val balance: Double,
    )
    /**
     * Only the String? and Int? fields may be null; actualStart and actualEnd stay unparsed
     * strings.
     */
    data class CouponNM(
        val id: String,
        val name: String,
        val partnerName: String,
        val description: String?,
        val number: String,
        val statusType: Int,
        val cardId: String?,
        val isActive: Boolean,
        val partnerId: String,
        val logoUrl: String?,
        val contactId: String,
        val actualStart: String,
        val actualEnd: String,
        val isPurchased: Boolean,
        val barcodeVisualizationTypeCode: Int,
        val campaignId: String,
        val campaignName: String,
        val autoApply: Boolean,
        val chequeId: String?,
        val stateSource: Int?,
        val broadcastName: String,
        val forExternalPartner: Boolean,
        val externalPartnerName: String?,
    )

}
