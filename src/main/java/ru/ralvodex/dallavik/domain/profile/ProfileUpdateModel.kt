/*
 * Declares the contract for profile reads and updates, notification time ranges, advantages and
 * benefits. Commands such as fetchProfileInfo, syncProfileInfo, setNotificationTime,
 * updateProfileAndTime, getAdvantage and fetchBenefits return Unit, and outcomes are exposed
 * through the Observable members, mostly as LceStateGeneric values holding data or a Throwable. A
 * notification time range is a Pair of LocalTime values, taken as input and also emitted by
 * notificationTime.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.Observable

import kotlin.Pair
import kotlin.Unit

import org.threeten.bp.LocalTime

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Advantage
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileBenefits
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo

interface ProfileUpdateModel {
    val profileState: Observable<LceStateGeneric<ProfileInfo, Throwable>>
    fun updateProfileState(): Observable<LceStateGeneric<Unit, Throwable>>

    val syncState: Observable<LceStateGeneric<Unit, Throwable>>

    fun fetchProfileInfo()

    fun fetchNotificationTime()

    val notificationTime: Observable<Pair<LocalTime, LocalTime>>

    fun updateProfileAndTime(profile: Profile, range: Pair<LocalTime, LocalTime>)

    fun setNotificationTime(range: Pair<LocalTime, LocalTime>)

    fun syncProfileInfo()
    fun getAdvantage(status: String)
    fun fetchBenefits()
    val advantageState: Observable<LceStateGeneric<Advantage, Throwable>>
    val benefitsState: Observable<LceStateGeneric<ProfileBenefits, Throwable>>
}
