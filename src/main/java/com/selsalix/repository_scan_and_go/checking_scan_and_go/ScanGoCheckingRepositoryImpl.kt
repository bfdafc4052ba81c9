/*
 * Passes the Scan and Go flag straight through to ScanGoCheckingPersistence. Reads and writes go
 * to the injected persistence with no caching or change.
 */
package com.selsalix.repository_scan_and_go.checking_scan_and_go

import com.selsalix.domain_scan_and_go.cheking_scan_and_go.ScanGoCheckingRepository

import javax.inject.Inject

import persistence.calsalio.scan_and_go_checking.ScanGoCheckingPersistence

class ScanGoCheckingRepositoryImpl @Inject constructor(
    val checkingPersistence: ScanGoCheckingPersistence
) : ScanGoCheckingRepository {
    override fun getIsScanAndGo(): Boolean = checkingPersistence.getIsScanAndGo()

    override fun setIsScanAndGo(isSAG: Boolean) {
        checkingPersistence.setIsScanAndGo(isSAG)
    }
}
