/*
 * Adapts the onboarding repository to the reactive model and forwards writes directly.
 */
package com.selsalix.domain_scan_and_go.onboarding

import io.reactivex.Observable
import javax.inject.Inject

class ScanGoOnboardingModelImpl @Inject constructor(
    private val persistence: ScanGoOnboardingRepository
) : ScanGoOnboardingModel {
    override fun setIsOpenedBefore(isOpenedBefore: Boolean) {
        persistence.setIsOpenedBefore(isOpenedBefore)
    }

    override fun isOpenedBefore(): Observable<Boolean> {
        // The status is read when isOpenedBefore runs, so later writes never reach the returned
        // Observable.
        return Observable.just(persistence.getStatusLive())
    }
}
