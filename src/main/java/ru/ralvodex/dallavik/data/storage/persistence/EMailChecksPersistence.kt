/*
 * Holds a saved never-show-again flag for e-mail checks and a mark for this session.
 */
package ru.ralvodex.dallavik.data.storage.persistence

interface EMailChecksPersistence {
    var neverShowAgainState: Boolean
    fun setShownInSession()
}
