package ru.ralvodex.dallavik.data.storage.persistence

/**
 * Contract for holding a single auth token that can be read, set and cleared.
 */
interface TempTokenPersistence {
  fun getAuthToken(): String?
  fun setAuthToken(token: String)
  fun clearAuthToken()
}
