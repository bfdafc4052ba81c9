/*
 * Contract for reading, observing and replacing the app's current authentication state.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.common.AuthState

interface SessionPersistence {
  fun authState(): AuthState?
  fun authStateObservable(): Observable<AuthState>
  fun setAuthState(authState: AuthState)
}
