/*
 * Holds client and device settings, plus the retry count and interval.
 */
package com.galnedex.wallet.domain

data class Config(
    val buyerId: Int,
    val appVersion: String,
    val platform: String,
    val screenSize: String?,
    val numberRetries: Int,
    val retriesIntervalMills: Long,
) {
    /**
     * The constructor has no defaults, so callers must pass these values themselves.
     */
    companion object {
        const val NUMBER_RETRIES_DEFAULT = 3
        const val RETIES_INTERVAL_MILLS_DEFAULT: Long = 100L
    }
}
