/*
 * Keeps the user's AuthState in preferences under "user_id" and "session_id" and mirrors it in a
 * BehaviorRelay, which replays the latest state to each new subscriber. Construction loads the
 * state and reports it to analytics before the relay is created. setAuthState writes or clears the
 * keys, then re-reads preferences instead of publishing its argument, so analytics and observers
 * see what was actually stored.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import com.jakewharton.rxrelay2.BehaviorRelay
import db.AppDatabase
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import timber.log.Timber

class SessionPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences,
    private val analyticsService: AnalyticsService,
    private val cardPersistence: CardPersistence,
    private val purchaseListPersistence: PurshaseListPersistence,
    private val appDatabase: AppDatabase
) : SessionPersistence {

  /**
   * Created with a non-null default in init, so authState() returns a value even though its type
   * is nullable.
   */
  private val authStateRelay: BehaviorRelay<AuthState>

  init {
    val authState = loadAuthState()
    updateAnalytics(authState)
    authStateRelay = BehaviorRelay.createDefault(authState)
  }

  private fun loadAuthState(): AuthState {
    val sessionId = preferences.getValue("session_id")
    val contactId = preferences.getValue("user_id")
    // Both ids are required; if either is missing or blank the state is GuestState, e.g. a stored
    // session with an empty user_id counts as a guest.
    if (!sessionId.isNullOrBlank() && !contactId.isNullOrBlank()) {
      return AuthorizedState(
          contactId = contactId!!,
          sessionId = sessionId!!
      )
    } else {
      return GuestState()
    }
  }

  private fun updateAnalytics(newState: AuthState) {
    analyticsService.setUserId(newState.contactId)
    analyticsService.setUserProperty("user_session_id", newState.sessionId)
    // Reported as the string "true" or "false".
    analyticsService.setUserProperty("signed-in", (newState is AuthorizedState).toString())
  }

  override fun setAuthState(authState: AuthState) {
    if (authState is AuthorizedState) {
      preferences.saveValue("user_id", authState.contactId)
      preferences.saveValue("session_id", authState.sessionId)
    } else {
      // Any state that is not AuthorizedState logs out: both ids are removed and favourites are
      // cleared from the database.
      preferences.removeValue("user_id")
      preferences.removeValue("session_id")
      appDatabase.salesDao.clearFavourites()
    }
    // An AuthorizedState with a blank id, e.g. contactId "", is still saved but reads back as
    // GuestState, and that is what gets published, without the clearing done on logout.
    val newState = loadAuthState()
    Timber.tag("SessionPersistence").d("authenticated state changed: newState=$newState")
    updateAnalytics(newState)
    authStateRelay.accept(newState)
  }

  override fun authState(): AuthState? {
    return authStateRelay.value
  }

  override fun authStateObservable(): Observable<AuthState> {
    return authStateRelay
  }
}
