/*
 * Holds a card summary and its list of coupons as immutable value objects with no behaviour, and
 * the data class declarations supply equality, copy and destructuring.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

data class ManzanaBalance(
    val card: Card,
    val coupons: List<Coupon>,
) {
    /**
     * The balance is a Double, so fractional amounts may carry floating-point rounding.
     */
    data class Card(
        val type: String,
        val currentLevel: String,
        val balance: Double,
    )

    /**
     * Only the nullable fields may be absent. Dates stay as strings and codes as raw integers,
     * with no parsing or range checks here.
     */
    data class Coupon(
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
