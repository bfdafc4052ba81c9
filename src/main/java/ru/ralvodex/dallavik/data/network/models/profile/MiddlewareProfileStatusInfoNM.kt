/*
 * Holds a profile's status as one flat record: identity and contact fields, the current and next
 * level with progress between them, three named levels with their accumulations, a balance and a
 * sum.
 */
package ru.ralvodex.dallavik.data.network.models.profile

/**
 * Every property has a default, so an instance can be built with no arguments; only ActiveBalance
 * is non-nullable, and VIP, FirstLevelAccumulation and Summ default to false or zero rather than
 * null.
 */
data class MiddlewareProfileStatusInfoNM(
    val ID: String? = null,
    val FirstName: String? = null,
    val LastName: String? = null,
    val GenderCode: Int? = null,
    val BirthDate: String? = null,
    val EmailAddress: String? = null,
    val MobilePhone: String? = null,
    val CurrentLevelId: String? = null,
    val CurrentLevelLogourl: String? = null,
    val CurrentLevelName: String? = null,
    val NextLevelName: String? = null,
    val CurrentToNextLevelAccumulation: Float? = null,
    val VIP: Boolean? = false,
    val ActiveBalance: String = "",
    val LevelExternalId: String? = null,
    val FirstLevelName: String? = "",
    val FirstLevelAccumulation: Float? = 0f,
    val SecondLevelName: String? = null,
    val SecondLevelAccumulation: Float? = null,
    val LastLevelName: String? = null,
    val LastLevelAccumulation: Float? = null,
    val Summ: Float? = 0f
)
