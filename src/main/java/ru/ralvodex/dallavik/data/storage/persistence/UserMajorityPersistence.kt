package ru.ralvodex.dallavik.data.storage.persistence

import io.reactivex.Observable

/**
 * Contract for saving the user's UserMajority, observing it as a stream, and recording whether age
 * verification was passed.
 */
interface UserMajorityPersistence {
    fun setUserMajority(isUserAdult: UserMajority);
    fun isUserAdult(): Observable<UserMajority>;
    fun isUserPassAgeVerification(): Boolean;
    fun setUserPassedAgeVerification(userPassedAgeVerification: Boolean);
}
