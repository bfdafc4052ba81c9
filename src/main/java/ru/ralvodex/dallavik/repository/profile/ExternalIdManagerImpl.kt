/*
 * Keeps one random UUID per method string in memory, reusing it on later calls until clearCachedId
 * removes it, after which a new one is made.
 */
package ru.ralvodex.dallavik.repository.profile

import com.galnedex.wallet.data.manager.externalid.ExternalIdManager
import java.util.UUID
import javax.inject.Inject

class ExternalIdManagerImpl @Inject constructor():
    ExternalIdManager {
    private val storage = mutableMapOf<String, String>()

    override fun getExternalId(method: String): String {
        // A missing key creates and stores a new UUID, so a second call for the same method
        // returns the same value.
        return storage[method] ?: UUID.randomUUID().toString().also {
            storage[method] = it
        }
    }

    override fun clearCachedId(method: String) {
        storage.remove(method)
    }
}
