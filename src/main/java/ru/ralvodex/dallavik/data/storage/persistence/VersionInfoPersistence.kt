/*
 * Declares stored data for the last received version: version, result, URL, two descriptions and a
 * timestamp. The strings are read-only properties written through setters that take nullable
 * values, while the timestamp is a read-write property.
 */
package ru.ralvodex.dallavik.data.storage.persistence

interface VersionInfoPersistence {

    val lastReceivedVersion: String
    val lastReceivedVersionResult: String
    val lastReceivedVersionUrl: String
    val lastReceivedVersionCurrentDescription: String
    val lastReceivedVersionActualDescription: String
    var lastReceivedVersionTimestamp: Long

    fun setLastReceivedVersion(lastReceivedVersion: String?)
    fun setLastReceivedVersionResult(lastReceivedVersionResult: String?)
    fun setLastReceivedVersionUrl(lastReceivedVersionUrl: String?)
    fun setLastReceivedVersionCurrentDescription(lastReceivedVersionCurrentDescription: String?)
    fun setLastReceivedVersionActualDescription(lastReceivedVersionActualDescription: String?)

}
