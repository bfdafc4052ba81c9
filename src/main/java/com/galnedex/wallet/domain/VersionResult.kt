/*
 * Sealed set of version-check outcomes: ACTUAL, MINOR and UNKNOWN carry no data, while MAJOR and
 * CRITICAL carry details.
 */
package com.galnedex.wallet.domain

sealed class VersionResult {
    object ACTUAL : VersionResult()

    object MINOR : VersionResult()

    data class MAJOR(
        val actualVersion: String,
        val actualDescription: String?,
        val currentDescription: String?,
        val storeLink: String?
    ) : VersionResult()

    /**
     * Has the same fields as MAJOR, so the two differ only by type.
     */
    data class CRITICAL(
        val actualVersion: String,
        val actualDescription: String?,
        val currentDescription: String?,
        val storeLink: String?
    ) : VersionResult()

    object UNKNOWN : VersionResult()
}
