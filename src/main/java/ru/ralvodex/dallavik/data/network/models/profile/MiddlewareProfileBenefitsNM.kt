/*
 * Profile benefit amounts, with month and total figures for benefit, discount and bonus.
 */
package ru.ralvodex.dallavik.data.network.models.profile

/**
 * Each amount defaults to 0f when it is not passed.
 */
data class MiddlewareProfileBenefitsNM(
    val MonthBenefit: Float = 0f,
    val MonthDiscount: Float = 0f,
    val MonthBonus: Float = 0f,
    val TotalDiscount: Float = 0f,
    val TotalBonus: Float = 0f,
    val TotalBenefit: Float = 0f
)
