/*
 * Contract for setting and observing whether the Go onboarding was shown.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import io.reactivex.Observable

interface MarketPlacePersistence {
    fun setGoOnboardingShown(isShown: Boolean)
    fun goOnboardingShown(): Observable<Boolean>
}
