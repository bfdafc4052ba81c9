/*
 * Holds one response with an optional bucket and optional lists of cheque line items and coupons;
 * every field is nullable, so any part may be missing.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items

data class ManzanaResNM (
    val bucket : ProductBucketNM.Bucket?,
    val items : List<ChequeItemTypeNM>?,
    val coupons: List<CouponTypeNM>?
) {

    /**
     * Each line item keeps price, quantity, sums, discount and bonus amounts as nullable Doubles,
     * while banned is an Int rather than a Boolean.
     */
    data class ChequeItemTypeNM (
        val positionNumber : String?,
        val article : String?,
        val articleName : String?,
        val price : Double?,
        val quantity : Double?,
        val summ : Double?,
        val discount : Double?,
        val summDiscounted : Double?,
        val availablePayment : Double?,
        val chargedBonus : Double?,
        val chargedStatusBonus : Double?,
        val writeoffBonus : Double?,
        val writeoffStatusBonus : Double?,
        val activeChargedBonus : Double?,
        val activeChargedStatusBonus : Double?,
        val extendedAttribute : List<ExtendedAttributeTypeNM>?,
        val banned : Int?,
        val orderPositionNumber : String?,
        val mcp : Double?
    )

    /**
     * A free-form key and value pair attached to a line item through extendedAttribute.
     */
    data class ExtendedAttributeTypeNM (
        val key : String?,
        val value : String?
    )

    /**
     * Coupon identifiers and its applicability code and message are all nullable strings.
     */
    data class CouponTypeNM (
        val number : String?,
        val emissionID: String?,
        val typeID: String?,
        val applicabilityMessage : String?,
        val applicabilityCode : String?,
    )
}
