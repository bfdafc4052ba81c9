package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject

/**
 * Holds the token in a field only, so it is not persisted; getAuthToken returns null until a token
 * is set and again after clearAuthToken.
 */
class TempTokenPersistenceImpl @Inject constructor() : TempTokenPersistence {

    private var authToken: String? = null

    override fun getAuthToken(): String? {
        return authToken
    }

    override fun setAuthToken(token: String) {
        authToken = token
    }

    override fun clearAuthToken() {
        authToken = null
    }
}
