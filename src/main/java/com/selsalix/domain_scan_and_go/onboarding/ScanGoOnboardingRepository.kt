/*
 * Synchronous storage contract for the onboarding flag, where getStatusLive returns the stored
 * value.
 */
package com.selsalix.domain_scan_and_go.onboarding

interface ScanGoOnboardingRepository {
    fun setIsOpenedBefore(isOpenedBefore: Boolean)
    fun getStatusLive():Boolean
}
