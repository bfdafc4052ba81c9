/*
 * Keeps one random UUID string per method key in memory and returns it until clearCachedId removes
 * it, after which a new one is made.
 */
package com.galnedex.wallet.data.manager.externalid

import java.util.UUID

class ExternalIdManagerImpl : ExternalIdManager {
    private val cachedIds = mutableMapOf<String, String>()

    override fun clearCachedId(method: String) {
        cachedIds.remove(method)
    }

    override fun getExternalId(method: String): String {
        return cachedIds.getOrPut(method) { UUID.randomUUID().toString() }
    }
}
