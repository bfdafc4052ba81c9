package ru.ralvodex.dallavik.domain.onboardings

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Stateful model for accessing onboardings
 */
interface ModelOnboardings {
    /**
     * Get onboardings that are needed to be shown for general usage
     */
    fun getGenericOnboardingsToShow(): Single<Int>

    /**
     * Get main onboardings that are needed to be shown
     */
    fun getMainOnboardingsToShow(): Single<Int>

    /**
     * Get wallet onboardings that are needed to be shown
     */
    fun getWalletOnboardingToShow(): Single<Int>

    /**
     * Get KD agreement onboardings
     */
    fun getKdAgreementToShow(): Single<Int>

    /**
     * Get stream with eReceipt onboarding state.
     * Call [updateEReceiptNeverShowAgainState] to update this state.
     */
    fun getEReceiptNeverShowAgainState(): Observable<Boolean>

    /**
     * Get persistent EReceipt onboarding state.
     */
    fun fetchEReceiptNeverShowAgainState()

    /**
     * Update persistent EReceipt onboarding state.
     * State changes needs to be subscribed to [getEReceiptNeverShowAgainState]
     */
    fun updateEReceiptNeverShowAgainState(isEReceiptNeverShowAgain: Boolean)

    /**
     * Notify the model that EReceipt onboarding is shown to user in current session.
     * Sets state of [getEReceiptNeverShowAgainState] to true
     */
    fun setEReceiptShownInSession()
}
