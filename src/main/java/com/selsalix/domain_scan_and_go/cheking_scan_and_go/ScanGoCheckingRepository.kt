/*
 * Synchronous storage contract for the scan-and-go flag that the checking model wraps.
 */
package com.selsalix.domain_scan_and_go.cheking_scan_and_go

interface ScanGoCheckingRepository {
    fun setIsScanAndGo(isSAG: Boolean)
    fun getIsScanAndGo(): Boolean
}
