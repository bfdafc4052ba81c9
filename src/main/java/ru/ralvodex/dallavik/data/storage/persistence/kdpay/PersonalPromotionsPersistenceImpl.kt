/*
 * Keeps the personal promotions expiry timestamp as a long in app preferences under its own key,
 * separate from the dynamic texts key, so the two expiries are tracked independently.
 */
package ru.ralvodex.dallavik.data.storage.persistence.kdpay

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class PersonalPromotionsPersistenceImpl @Inject constructor(
        private val appPreferences: AppPreferences
) : PersonalPromotionsPersistence {
    companion object {
        const val PREF_KD_PAY_PERSONAL_PROMOTIONS_EXPIRE_AT = "kd_pay_personal_promotions_expire_at"
    }

    /**
     * Read with 0 passed as the default value.
     */
    override val expireAt: Long
        get() = appPreferences.getValue(PREF_KD_PAY_PERSONAL_PROMOTIONS_EXPIRE_AT, 0L)

    override fun saveExpireAt(expireAt: Long) {
        appPreferences.saveLong(PREF_KD_PAY_PERSONAL_PROMOTIONS_EXPIRE_AT, expireAt)
    }

}
