package ru.ralvodex.dallavik.data.network.servers

import io.reactivex.Single

import javax.inject.Inject

import ru.ralvodex.dallavik.data.network.api.SparApi
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.GuestState

class SparApiGateImpl @Inject constructor(
        private val sparApi: SparApi,
        internal val sessionPersistence: SessionPersistence
) : SparApiGate {

    /**
     * Reads a single state per subscription; mapper receives it whether or not the user is
     * authorized.
     */
    override fun <T : Any> anyState(mapper: (AuthState, SparApi) -> Single<T>): Single<T> {
        return sessionPersistence.authStateObservable()
                .firstOrError()
                .flatMap { mapper.invoke(it, sparApi) }
    }

    override fun <T : Any> onlyAuthorized(mapper: (AuthorizedState, SparApi) -> Single<T>): Single<T> {
        return sessionPersistence.authStateObservable()
                .firstOrError()
                .flatMap { authState ->
                    // only an authorized session is passed on to the mapper
                    if (authState is AuthorizedState) {
                        mapper.invoke(authState, sparApi)
                    } else {
                        // Delivered through onError, so callers need no separate try-catch around
                        // subscription.
                        Single.error<T>(IllegalStateException("user is not authorized"))
                    }
                }
    }

    /**
     * A signed-in user becomes the authorized state (the user id is the contact id); signing out
     * returns to the guest state. The session persistence stores the state and emits it, so the
     * next call through this gate uses it.
     */
    override fun setUserState(state: ApiSessionState) {
        when (state) {
            is ApiSessionState.UserLoggedIn -> sessionPersistence.setAuthState(
                AuthorizedState(
                    contactId = state.userId.toString(),
                    sessionId = state.sessionId
                )
            )
            ApiSessionState.UserNotLoggedIn -> sessionPersistence.setAuthState(GuestState())
        }
    }
}
