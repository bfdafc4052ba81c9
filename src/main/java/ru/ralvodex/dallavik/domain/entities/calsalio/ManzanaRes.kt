/*
 * Holds a response as nested immutable data classes: the top level carries an optional bucket, a
 * list of items and a list of coupons, and each item may carry key-value extended attributes.
 * Every field at each level is nullable, so readers must null-check before use.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

data class ManzanaRes(
    val bucket: ProductBucket?,
    val items: List<ChequeItemType>?,
    val coupons: List<CouponType>?
) {
    data class CouponType(
        val number: String?,
        val emissionID: String?,
        val typeID: String?,
        val applicabilityMessage: String?,
        val applicabilityCode: Boolean?
    )

    /**
     * Amounts and quantities are Doubles, so sums built from them can carry floating-point
     * rounding.
     */
    data class ChequeItemType(
        val positionNumber: String?,
        val article: String?,
        val articleName: String?,
        val price: Double?,
        val quantity: Double?,
        val summ: Double?,
        val discount: Double?,
        val summDiscounted: Double?,
        val availablePayment: Double?,
        val chargedBonus: Double?,
        val chargedStatusBonus: Double?,
        val writeoffBonus: Double?,
        val writeoffStatusBonus: Double?,
        val activeChargedBonus: Double?,
        val activeChargedStatusBonus: Double?,
        val extendedAttribute: List<ExtendedAttributeType>?,
        val banned: Int?,
        val orderPositionNumber: String?,
        val mcp: Double?
    )

    /**
     * Both key and value may be null.
     */
    data class ExtendedAttributeType(
        val key: String?,
        val value: String?
    )
}
