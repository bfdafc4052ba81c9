/*
 * Profile fields with capitalised property names and no Json annotations; every field is nullable,
 * and BirthDate is a ThreeTen LocalDate.
 */
package ru.ralvodex.dallavik.data.network.models.profile

import org.threeten.bp.LocalDate

data class GetProfileResponseNM(
    val Id: String?,
    val FirstName: String?,
    val LastName: String?,
    val BirthDate: LocalDate?,
    val GenderCode: Int?,
    val MobilePhone: String?,
    val EmailAddress: String?,
    val ActiveBalance: String?,
    val LevelName: String?,
    val LevelExternalId: String?,
    val AllowEReciept: Boolean?
)
