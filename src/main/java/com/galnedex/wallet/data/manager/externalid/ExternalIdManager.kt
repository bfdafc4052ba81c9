/*
 * Hands out an external id per method name that stays the same until it is cleared for that
 * method.
 */
package com.galnedex.wallet.data.manager.externalid

interface ExternalIdManager {

    object Methods {
        const val CREATE_ACCOUNT = "create_account"
        const val GET_ACCOUNT = "getAccount"
        const val CONFIRM = "confirm"
    }

    fun getExternalId(method: String): String

    fun clearCachedId(method: String)
}
