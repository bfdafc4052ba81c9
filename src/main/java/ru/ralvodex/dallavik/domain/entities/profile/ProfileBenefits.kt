/*
 * Holds month and total benefit, discount and bonus sums, each defaulting to zero.
 */
package ru.ralvodex.dallavik.domain.entities.profile

data class ProfileBenefits(
    val MonthBenefit: Float = 0f,
    val MonthDiscount: Float = 0f,
    val MonthBonus: Float = 0f,
    val TotalDiscount: Float = 0f,
    val TotalBonus: Float = 0f,
    val TotalBenefit: Float = 0f
)
