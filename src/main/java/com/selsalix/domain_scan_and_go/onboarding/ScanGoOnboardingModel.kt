/*
 * Domain contract for storing whether scan-and-go onboarding was opened before and reading it
 * reactively.
 */
package com.selsalix.domain_scan_and_go.onboarding

import io.reactivex.Observable

interface ScanGoOnboardingModel {
    fun setIsOpenedBefore(isOpenedBefore: Boolean)
    fun isOpenedBefore(): Observable<Boolean>
}
