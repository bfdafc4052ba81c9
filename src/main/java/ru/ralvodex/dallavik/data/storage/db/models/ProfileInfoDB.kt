/*
 * Room entity for the profile_info table, one row per Id, holding personal data, the VIP value,
 * active balance and loyalty-level progress.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Level and sum fields have defaults, so callers may omit them; the non-null level names, id and
 * logo URL default to empty strings rather than null.
 */
@Entity(tableName = "profile_info")
data class ProfileInfoDB(
    @PrimaryKey
    val Id: String,
    val LastName: String?,
    val FirstName: String?,
    val GenderCode: Int?,
    val BirthDate: String?,
    val EmailAddress: String?,
    val MobilePhone: String?,
    val VIP: Int,
    val ActiveBalance: Float,
    val LevelExternalId: String?,

    val CurrentLevelId: String = "",
    val CurrentLevelLogourl: String = "",
    val CurrentLevelName: String = "",
    val NextLevelName: String? = null,

    val CurrentToNextLevelAccumulation: Float? = null,
    val FirstLevelName: String = "",
    val FirstLevelAccumulation: Float = 0.0F,
    val SecondLevelName: String? = null,
    val SecondLevelAccumulation: Float? = null,
    val LastLevelName: String? = null,
    val LastLevelAccumulation: Float? = null,

    val Summ: Float = 0.0F
)
