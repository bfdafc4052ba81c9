/*
 * Holds the show flag in memory only, starting false, so a new instance resets it;
 * setShowInSession just assigns it.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject

internal class WalletNeedUpdatePersistenceImpl @Inject constructor() : WalletNeedUpdatePersistence {
    override var show: Boolean = false

    override fun setShowInSession(isShown: Boolean) {
        show = isShown
    }
}
