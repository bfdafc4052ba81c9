/*
 * Domain contract for writing a scan-and-go flag and reading it reactively.
 */
package com.selsalix.domain_scan_and_go.cheking_scan_and_go

import io.reactivex.Observable

interface ScanGoCheckingModel {
    fun setIsScanAndGo(isSAG: Boolean)
    fun getIsScanAndGo(): Observable<Boolean>
}
