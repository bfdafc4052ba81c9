/*
 * Decides which onboardings to show by comparing a stored marker for each one with its LATEST
 * constant. Each getter reads the marker, at once overwrites it with the LATEST value, then
 * returns flags. A second read of the same property therefore returns 0, so callers must read each
 * property once and keep the result.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistence.Companion.LATEST_KD_AGREEMENT
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistence.Companion.LATEST_MAIN
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistence.Companion.LATEST_WALLET
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistence.Companion.ONBOARDING_NONE
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistence.Companion.PARAM_KD_AGREEMENT
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistence.Companion.PARAM_MAIN_ONBOARDING
import ru.ralvodex.dallavik.data.storage.persistence.OnboardingPersistence.Companion.PARAM_WALLET_ONBOARDING
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class OnboardingPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : OnboardingPersistence {

    override val mustShowKdAgreement: Int
        get() {
            // The read must come before saveInt; swapping them would always compare
            // LATEST_KD_AGREEMENT with itself and return 0.
            val value = preferences.getValue(PARAM_KD_AGREEMENT, ONBOARDING_NONE)
            preferences.saveInt(PARAM_KD_AGREEMENT, OnboardingPersistence.LATEST_KD_AGREEMENT)
            return if (value < LATEST_KD_AGREEMENT) 1 else 0
        }

    override val mustShowMainOnboardings: Int
        get() {
            val value = preferences.getValue(PARAM_MAIN_ONBOARDING, ONBOARDING_NONE)
            preferences.saveInt(PARAM_MAIN_ONBOARDING, OnboardingPersistence.LATEST_MAIN)
            return when {
                // Example: with nothing saved, value is ONBOARDING_NONE and all eight bits come
                // back; a saved marker other than ONBOARDING_NONE but below LATEST_MAIN gives only
                // bit 0; a marker equal to LATEST_MAIN gives 0.
                value == ONBOARDING_NONE -> 0b11111111 //первый раз
                value < LATEST_MAIN -> 0b00000001
                else -> 0b00000000 //онбоардингов не будет
            }
        }

    override val mustShowWalletOnboardings: Int
        get() {
            val value = preferences.getValue(PARAM_WALLET_ONBOARDING, ONBOARDING_NONE)
            preferences.saveInt(PARAM_WALLET_ONBOARDING, OnboardingPersistence.LATEST_WALLET)
            // Unlike the main onboarding, a first run and an outdated marker both give 1 here.
            return if (value < LATEST_WALLET) 1 else 0
        }

}
