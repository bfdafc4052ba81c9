/*
 * Delegates every majority and age-verification call straight to UserMajorityPersistence, with no
 * caching or scheduling here.
 */
package ru.ralvodex.dallavik.repository.usermajority

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.data.storage.persistence.UserMajorityPersistence

class UserMajorityRepositoryImpl @Inject constructor(
        private val userMajorityPersistence: UserMajorityPersistence
) : UserMajorityRepository {

    override fun setUserMajority(isAdult: UserMajority) {
        userMajorityPersistence.setUserMajority(isAdult)
    }

    /**
     * Passes through the persistence's isUserAdult stream unchanged.
     */
    override fun getUserMajority(): Observable<UserMajority> {
        return userMajorityPersistence.isUserAdult()
    }

    /**
     * Observable.just reads the flag when this method runs, so subscribers get that snapshot and
     * not later changes.
     */
    override fun isUserPassAgeVerification(): Observable<Boolean> {
        return Observable.just(userMajorityPersistence.isUserPassAgeVerification())
    }

    override fun setUserPassedAgeVerification(userPassedAgeVerification: Boolean) {
        userMajorityPersistence.setUserPassedAgeVerification(userPassedAgeVerification)
    }

}
