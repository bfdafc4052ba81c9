/*
 * Holds one coupon's details as an immutable, Serializable value; only textColor and separateColor
 * may be null.
 */
package ru.ralvodex.dallavik.domain.entities.notifications

import java.io.Serializable
import org.threeten.bp.LocalDate

/**
 * The expiry is a LocalDate, so it carries no time of day.
 */
data class CouponInfo(
    val couponId: String,
    val couponName: String,
    val couponExpireDate: LocalDate,
    val couponImageUrl: String,
    val couponStatus: Int,
    val couponType: Int,
    val couponDescription: String,
    val couponNumber: String,
    val textColor: String?,
    val separateColor: String?
): Serializable {
}
