/*
 * Contract for storing the user's majority value and age-verification flag; setters are
 * synchronous, and reads come back as Observables.
 */
package ru.ralvodex.dallavik.repository.usermajority

import io.reactivex.Observable
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority

interface UserMajorityRepository {
    fun setUserMajority(isAdult: UserMajority)
    fun getUserMajority(): Observable<UserMajority>
    fun setUserPassedAgeVerification(userPassedAgeVerification: Boolean)
    fun isUserPassAgeVerification(): Observable<Boolean>
}
