/*
 * Converts profile data between network, database and domain models. Levels and status info go
 * from network to database and then from database to domain, while benefits map straight from
 * network to domain. The network-to-database steps replace some missing values with defaults, and
 * the database-to-domain step turns stored codes back into richer types.
 */
package ru.ralvodex.dallavik.repository.profile

import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileBenefitsNM
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileStatusInfoNM
import ru.ralvodex.dallavik.data.network.models.profile.ProfileLevelNM
import ru.ralvodex.dallavik.data.storage.db.models.ProfileInfoDB
import ru.ralvodex.dallavik.data.storage.db.models.ProfileLevelDB
import ru.ralvodex.dallavik.domain.entities.profile.ProfileBenefits
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.entities.profile.ProfileLevel
import ru.ralvodex.dallavik.repository.datamappers.middleware.toBoolean
import ru.ralvodex.dallavik.repository.datamappers.middleware.toInt

/**
 * Copies each field one for one, renaming to the database's lower camel case names, with Logourl
 * becoming logoUrl.
 */
fun ProfileLevelNM.toDB(): ProfileLevelDB {
    return ProfileLevelDB(
        levelId = LevelId,
        description = Description,
        levelName = LevelName,
        logoUrl = Logourl,
        levelAccumulation = LevelAccumulation
    )
}

fun ProfileLevelDB.toDomainModel(): ProfileLevel {
    return ProfileLevel(
        levelId = levelId,
        description = description,
        levelName = levelName,
        logoUrl = logoUrl,
        levelAccumulation = levelAccumulation
    )
}

/**
 * ActiveBalance arrives as text and is parsed; text that is not a plain number, such as "12,5"
 * with a comma, becomes 0F instead of failing. A null Id, level id, level logo or level name
 * becomes an empty string, a null VIP becomes 0 and otherwise goes through toInt from the
 * middleware mappers, and a null FirstLevelName becomes an empty string. A null
 * FirstLevelAccumulation or Summ becomes 0; all other fields are copied as they are, nulls
 * included.
 */
fun MiddlewareProfileStatusInfoNM.toDB(): ProfileInfoDB {
    return ProfileInfoDB(
        Id = ID ?: "",
        ActiveBalance = ActiveBalance.toFloatOrNull() ?: 0F,
        BirthDate = BirthDate,
        CurrentLevelId = CurrentLevelId ?: "",
        CurrentLevelLogourl = CurrentLevelLogourl ?: "",
        CurrentLevelName = CurrentLevelName ?: "",
        EmailAddress = EmailAddress,
        FirstName = FirstName,
        GenderCode = GenderCode,
        LastName = LastName,
        MobilePhone = MobilePhone,
        NextLevelName = NextLevelName,
        VIP = VIP?.toInt() ?: 0,
        LevelExternalId = LevelExternalId,
        LastLevelAccumulation = LastLevelAccumulation,
        LastLevelName = LastLevelName ,
        SecondLevelAccumulation = SecondLevelAccumulation,
        SecondLevelName = SecondLevelName,
        FirstLevelAccumulation = FirstLevelAccumulation ?: 0F,
        FirstLevelName = FirstLevelName ?: "",
        CurrentToNextLevelAccumulation= CurrentToNextLevelAccumulation,
        Summ= Summ ?: 0f
        )
}

/**
 * VIP goes back through toBoolean from the same middleware mappers, and the stored LevelExternalId
 * name is resolved with ProfileInfo.LevelExternal.getByItemName; every other field copies across
 * unchanged.
 */
fun ProfileInfoDB.toDomainModel(): ProfileInfo {
    return ProfileInfo(
        Id = Id,
        EmailAddress = EmailAddress,
        FirstName = FirstName,
        GenderCode = GenderCode,
        LastName = LastName,
        MobilePhone = MobilePhone,
        BirthDate = BirthDate,
        VIP = VIP.toBoolean(),
        ActiveBalance = ActiveBalance,
        LevelExternalId = ProfileInfo.LevelExternal.getByItemName(LevelExternalId),
        CurrentLevelId = CurrentLevelId,
        CurrentLevelName = CurrentLevelName,
        CurrentLevelLogourl = CurrentLevelLogourl,
        NextLevelName = NextLevelName,
        CurrentToNextLevelAccumulation = CurrentToNextLevelAccumulation,
        Summ = Summ,
        FirstLevelName = FirstLevelName,
        FirstLevelAccumulation = FirstLevelAccumulation,
        SecondLevelName = SecondLevelName,
        SecondLevelAccumulation = SecondLevelAccumulation,
        LastLevelName = LastLevelName,
        LastLevelAccumulation = LastLevelAccumulation
    )
}

/**
 * Benefits skip the database: the three month figures and three total figures copy straight into
 * the domain model.
 */
fun MiddlewareProfileBenefitsNM.toDomainModel(): ProfileBenefits {
    return ProfileBenefits(
        MonthBenefit = MonthBenefit,
        MonthDiscount = MonthDiscount,
        MonthBonus = MonthBonus,
        TotalDiscount = TotalDiscount,
        TotalBonus = TotalBonus,
        TotalBenefit = TotalBenefit
    )
}
