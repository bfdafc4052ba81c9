package ru.ralvodex.dallavik.data.storage.persistence

import io.reactivex.Observable
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState

/**
 * Contract for the SmartKit auth state, which can be read, observed and replaced, plus a mutable
 * new-user flag.
 */
interface SmartKitSessionPersistence {
    fun authState(): SmartKitAuthState?
    fun authStateObservable(): Observable<SmartKitAuthState>
    fun setAuthState(authState: SmartKitAuthState)

    var isNewUser: Boolean
}
