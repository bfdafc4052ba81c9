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

fun ProfileLevelNM.toDB(): ProfileLevelDB {
    return ProfileLevelDB(
        levelId = levelId,
        description = description,
        levelName = levelName,
        logoUrl = logourl,
        levelAccumulation = levelAccumulation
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
 * Nullable network fields get fallbacks so the DB row holds no nulls there: missing id and level
 * names become an empty string, and VIP, firstLevelAccumulation and summ become 0.
 */
fun MiddlewareProfileStatusInfoNM.toDB(): ProfileInfoDB {
    return ProfileInfoDB(
        id = ID ?: "",
        activeBalance = activeBalance.toFloatOrNull() ?: 0F,
        birthDate = birthDate,
        currentLevelId = currentLevelId ?: "",
        currentLevelLogourl = currentLevelLogourl ?: "",
        currentLevelName = currentLevelName ?: "",
        emailAddress = emailAddress,
        firstName = firstName,
        genderCode = genderCode,
        lastName = lastName,
        mobilePhone = mobilePhone,
        nextLevelName = nextLevelName,
        VIP = VIP?.toInt() ?: 0,
        levelExternalId = levelExternalId,
        lastLevelAccumulation = lastLevelAccumulation,
        lastLevelName = lastLevelName ,
        secondLevelAccumulation = secondLevelAccumulation,
        secondLevelName = secondLevelName,
        firstLevelAccumulation = firstLevelAccumulation ?: 0F,
        firstLevelName = firstLevelName ?: "",
        currentToNextLevelAccumulation= currentToNextLevelAccumulation,
        summ= summ ?: 0f
        )
}

/**
 * levelExternal is looked up from the stored levelExternalId through getByItemName, not copied as
 * a string.
 */
fun ProfileInfoDB.toDomainModel(): ProfileInfo {
    return ProfileInfo(
        id = id,
        emailAddress = emailAddress,
        firstName = firstName,
        genderCode = genderCode,
        lastName = lastName,
        mobilePhone = mobilePhone,
        birthDate = birthDate,
        vip = VIP.toBoolean(),
        activeBalance = activeBalance,
        levelExternal = ProfileInfo.LevelExternal.getByItemName(levelExternalId),
        currentLevelId = currentLevelId,
        currentLevelName = currentLevelName,
        currentLevelLogourl = currentLevelLogourl,
        nextLevelName = nextLevelName,
        currentToNextLevelAccumulation = currentToNextLevelAccumulation,
        summ = summ,
        firstLevelName = firstLevelName,
        firstLevelAccumulation = firstLevelAccumulation,
        secondLevelName = secondLevelName,
        secondLevelAccumulation = secondLevelAccumulation,
        lastLevelName = lastLevelName,
        lastLevelAccumulation = lastLevelAccumulation
    )
}

fun MiddlewareProfileBenefitsNM.toDomainModel(): ProfileBenefits {
    return ProfileBenefits(
        monthBenefit = monthBenefit,
        monthDiscount = monthDiscount,
        monthBonus = monthBonus,
        totalDiscount = totalDiscount,
        totalBonus = totalBonus,
        totalBenefit = totalBenefit
    )
}
