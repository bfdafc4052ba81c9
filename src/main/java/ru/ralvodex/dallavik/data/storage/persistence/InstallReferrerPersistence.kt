/*
 * Contract for fetching, caching, storing and clearing an install referrer string.
 */
package ru.ralvodex.dallavik.data.storage.persistence

interface InstallReferrerPersistence {
    val installReferrer: String?
    fun storeReferrerId(id: String)
    fun fetchInstallReferrer()
    fun clearInstallReferrer()
}
