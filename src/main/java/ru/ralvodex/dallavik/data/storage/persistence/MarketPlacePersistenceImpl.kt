/*
 * Mirrors the go-onboarding-shown flag in AppPreferences and in a BehaviorRelay, so subscribers
 * get the current value at once and then every later change.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class MarketPlacePersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : MarketPlacePersistence {

    /**
     * Seeded once from preferences at construction, false when unset; after that it changes only
     * through setGoOnboardingShown.
     */
    private val shownRelay = BehaviorRelay.createDefault<Boolean>(
        preferences.getBoolean(GO_ONBOARDING_SHOWN_PREF) ?: false
    )

    override fun setGoOnboardingShown(isShown: Boolean) {
        preferences.saveBoolean(GO_ONBOARDING_SHOWN_PREF, isShown)
        shownRelay.accept(isShown)
    }

    override fun goOnboardingShown(): Observable<Boolean> = shownRelay.hide()

    companion object {
        private const val GO_ONBOARDING_SHOWN_PREF = "go_onboarding_shown"
    }
}
