package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

/**
 * Keeps the ticket promo's never-show-again flag in preferences, with an in-memory fallback for
 * when nothing is saved.
 */
class TicketPromoPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : TicketPromoPersistence {

  private var neverShowAgainCache = false

  override var neverShowAgainState: Boolean
    get() {
      val preferenceValue = preferences.getBoolean(PREF_KEY_IS_TICKET_PROMO_NEVER_SHOW_AGAIN)
      // A saved value always wins. With none saved, the first read returns false and sets the
      // cache to true, so every later read in this instance returns true.
      return preferenceValue ?: neverShowAgainCache.also { neverShowAgainCache = true }
    }
    set(value) {
      preferences.saveBoolean(PREF_KEY_IS_TICKET_PROMO_NEVER_SHOW_AGAIN, value)
    }
}
