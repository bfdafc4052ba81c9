package ru.ralvodex.dallavik.domain.entities.wallet

sealed class VersionInfo {

    object Actual : VersionInfo()

    object Minor : VersionInfo()

    /**
     * Major and Critical have identical fields but are distinct types, so each needs its own when
     * branch.
     */
    data class Major(
        val actualVersion: String,
        val actualDescription: String?,
        val currentDescription: String?,
        val storeLink: String?
    ) : VersionInfo()

    data class Critical(
        val actualVersion: String,
        val actualDescription: String?,
        val currentDescription: String?,
        val storeLink: String?
    ) : VersionInfo()

    object Unknown : VersionInfo()

}

/**
 * True when this app version may no longer be used.
 */
val VersionInfo.isCritical: Boolean
    get() = this is VersionInfo.Critical

/**
 * True when the user is to be asked to update: a major or critical new version.
 */
fun VersionInfo.isNeedUpdated(): Boolean = this is VersionInfo.Major || this is VersionInfo.Critical
