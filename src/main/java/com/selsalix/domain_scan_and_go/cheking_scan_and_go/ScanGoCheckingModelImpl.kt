/*
 * Adapts the synchronous checking repository to the reactive model and passes writes straight
 * through.
 */
package com.selsalix.domain_scan_and_go.cheking_scan_and_go

import io.reactivex.Observable
import javax.inject.Inject

class ScanGoCheckingModelImpl @Inject constructor(
    private val checkingRepository: ScanGoCheckingRepository
) : ScanGoCheckingModel {
    override fun getIsScanAndGo(): Observable<Boolean> {
       // Observable.just reads the repository when this method runs, so later writes never reach
       // the returned Observable.
       return Observable.just(checkingRepository.getIsScanAndGo())
    }

    override fun setIsScanAndGo(isSAG: Boolean) {
        checkingRepository.setIsScanAndGo(isSAG)
    }
}
