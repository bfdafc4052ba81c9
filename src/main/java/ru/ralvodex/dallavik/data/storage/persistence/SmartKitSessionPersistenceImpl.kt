/*
 * Keeps the SmartKit session in preferences under smart_kit_* keys and publishes it through a
 * BehaviorRelay that replays the latest state. Init loads the state and reports it to analytics
 * before creating the relay. setAuthState writes or clears storage, then re-reads it, so the
 * published state is the stored one. Logging out also clears the card, the purchase list and
 * favourites.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import com.jakewharton.rxrelay2.BehaviorRelay
import db.AppDatabase
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import timber.log.Timber

class SmartKitSessionPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences,
    private val analyticsService: AnalyticsService,
    private val cardPersistence: CardPersistence,
    private val purchaseListPersistence: PurshaseListPersistence,
    private val appDatabase: AppDatabase
) : SmartKitSessionPersistence {

  private val authStateRelay: BehaviorRelay<SmartKitAuthState>

  init {
    val authState = loadAuthState()
    updateAnalytics(authState)
    authStateRelay = BehaviorRelay.createDefault(authState)
  }

  /**
   * Held in memory only: it starts false for each instance and is not saved.
   */
  override var isNewUser = false

  private fun loadAuthState(): SmartKitAuthState {
    val sessionId = preferences.getValue("smart_kit_session_id")
    // A user id of 0 means no user. The client id falls back to 11 when unset and is never written
    // in this class.
    val userId = preferences.getValue("smart_kit_user_id", 0)
    val clientId = preferences.getValue("smart_kit_client_id", 11)
    // Authorized only with a non-blank session id and a non-zero user id, e.g. user id 0 with a
    // valid session reads back as a guest.
    if (!sessionId.isNullOrBlank() && userId != 0) {
      return SmartKitAuthorizedState(
          sessionId = sessionId!!,
          userId = userId,
          clientId = clientId
      )
    } else {
      return SmartKitGuestState()
    }
  }

  private fun updateAnalytics(newState: SmartKitAuthState) {
    analyticsService.setUserId(newState.userId.toString())
    analyticsService.setUserProperty("user_session_id", newState.sessionId)
    analyticsService.setUserProperty("signed-in", (newState is SmartKitAuthorizedState).toString())
  }

  override fun setAuthState(authState: SmartKitAuthState) {
    if (authState is SmartKitAuthorizedState) {
      // Stored as an int, matching the Int overload of getValue used in loadAuthState.
      preferences.saveInt("smart_kit_user_id", authState.userId)
      preferences.saveValue("smart_kit_session_id", authState.sessionId)
    } else {
      preferences.removeValue("smart_kit_user_id")
      preferences.removeValue("smart_kit_session_id")
      cardPersistence.clearCard()
      purchaseListPersistence.clearPurchases()
      appDatabase.salesDao.clearFavourites()
    }
    // An authorized state with user id 0 or a blank session is saved but published as a guest,
    // without the clearing done in the logout branch.
    val newState = loadAuthState()
    Timber.tag("SessionPersistence").d("authenticated state changed: newState=$newState")
    updateAnalytics(newState)
    authStateRelay.accept(newState)
  }

  override fun authState(): SmartKitAuthState? {
    return authStateRelay.value
  }

  override fun authStateObservable(): Observable<SmartKitAuthState> {
    return authStateRelay
  }
}
