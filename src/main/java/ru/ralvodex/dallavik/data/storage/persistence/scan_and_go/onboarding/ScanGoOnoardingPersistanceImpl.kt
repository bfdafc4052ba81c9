/*
 * Keeps the scan-and-go onboarding flag as one boolean in AppPreferences.
 */
package ru.ralvodex.dallavik.data.storage.persistence.scan_and_go.onboarding

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class ScanGoOnoardingPersistanceImpl @Inject constructor(
    private val preferences: AppPreferences
) : ScanGoOnboardingPersistence {

    /**
     * Reads false until first set, since getBoolean returns null for an absent key.
     */
    override var isOpenedBefore: Boolean
    get() = preferences.getBoolean("SCAN_AND_GO_FIRST_OPEN") ?: false
    set(isOpen) {
        preferences.saveBoolean("SCAN_AND_GO_FIRST_OPEN", isOpen)
    }
}
