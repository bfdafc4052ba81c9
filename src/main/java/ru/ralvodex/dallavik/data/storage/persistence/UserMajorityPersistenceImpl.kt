/*
 * Keeps the user's majority value in memory and the age-verification flag in AppPreferences. The
 * BehaviorRelay starts at UserMajority.EMPTY and gives each new subscriber the latest value, so
 * isUserAdult emits straight away; the verification flag outlives the instance.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class UserMajorityPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : UserMajorityPersistence {
    private val majorityRelay: BehaviorRelay<UserMajority> = BehaviorRelay.createDefault(UserMajority.EMPTY)

    override fun setUserMajority(isUserAdult: UserMajority) = majorityRelay.accept(isUserAdult)

    override fun isUserAdult(): Observable<UserMajority> = majorityRelay

    override fun isUserPassAgeVerification(): Boolean {
        // A null from getBoolean counts as not yet verified.
        return preferences.getBoolean(PREF_KEY_IS_USER_AGE_VERIFICATION_PASSED) ?: false
    }

    override fun setUserPassedAgeVerification(userPassedAgeVerification: Boolean) {
        preferences.saveBoolean(PREF_KEY_IS_USER_AGE_VERIFICATION_PASSED, userPassedAgeVerification)
    }
}
