package com.galnedex.wallet.interactors

import com.galnedex.wallet.domain.SnacksShownStatus
import com.galnedex.wallet.domain.VersionResult
import java.util.concurrent.TimeUnit

interface WalletInteractor {

    suspend fun checkLibraryVersion(cacheInterval: Long, cacheUnit: TimeUnit): VersionResult

    suspend fun notifySnacksShown(shownSnacks: Map<Int, Long>): List<SnacksShownStatus>

    /**
     * Called by the error interceptor for every wallet error before it is thrown.
     */
    fun onCustomError(error: Throwable)

    suspend fun ping()
}
