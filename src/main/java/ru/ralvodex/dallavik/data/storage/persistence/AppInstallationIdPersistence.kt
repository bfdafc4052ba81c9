/*
 * Provides one identifier string for this installation of the app.
 */
package ru.ralvodex.dallavik.data.storage.persistence

interface AppInstallationIdPersistence {
    val appInstallationId: String
}
