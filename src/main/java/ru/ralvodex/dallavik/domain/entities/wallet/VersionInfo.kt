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
