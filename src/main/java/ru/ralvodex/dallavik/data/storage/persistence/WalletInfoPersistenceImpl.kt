/*
 * Holds the show flag in memory only, starting false; setShowInSession simply assigns it.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject

internal class WalletInfoPersistenceImpl @Inject constructor() : WalletInfoPersistence {
    override var show: Boolean = false

    override fun setShowInSession(isShown: Boolean) {
        show = isShown
    }
}
