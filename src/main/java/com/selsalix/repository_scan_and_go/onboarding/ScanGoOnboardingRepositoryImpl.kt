/*
 * Repository that reads and writes the onboarding "opened before" flag directly through
 * ScanGoOnboardingPersistence, keeping no state of its own.
 */
package com.selsalix.repository_scan_and_go.onboarding

import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingRepository
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.persistence.scan_and_go.onboarding.ScanGoOnboardingPersistence

class ScanGoOnboardingRepositoryImpl @Inject constructor(
    val onboardingPersistace: ScanGoOnboardingPersistence
) : ScanGoOnboardingRepository {

    /**
     * Returns a plain Boolean read from the persistence property at call time, not an observable
     * stream.
     */
    override fun getStatusLive(): Boolean {
        return onboardingPersistace.isOpenedBefore
    }

    override fun setIsOpenedBefore(isOpenedBefore: Boolean) {
        // Assigns the same persistence property that getStatusLive reads.
        onboardingPersistace.isOpenedBefore = isOpenedBefore
    }
}
