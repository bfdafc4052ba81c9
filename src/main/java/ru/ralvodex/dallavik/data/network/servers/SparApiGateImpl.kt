package ru.ralvodex.dallavik.data.network.servers

import io.reactivex.Single

import javax.inject.Inject

import ru.ralvodex.dallavik.data.network.api.SparApi
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState

class SparApiGateImpl @Inject constructor(
        private val sparApi: SparApi,
        private val sessionPersistence: SessionPersistence
) : SparApiGate {

    /**
     * Reads a single state per subscription; mapper receives it whether or not the user is
     * authorized.
     */
    override fun <T : Any> anyState(mapper: (AuthState, SparApi) -> Single<T?>): Single<T?> {
        return sessionPersistence.authStateObservable()
                .firstOrError()
                .flatMap { mapper.invoke(it, sparApi) }
    }

    override fun <T : Any> onlyAuthorized(mapper: (AuthorizedState, SparApi) -> Single<T?>): Single<T?> {
        return sessionPersistence.authStateObservable()
                .firstOrError()
                .flatMap { authState ->
                    // only an authorized session is passed on to the mapper
                    if (authState is AuthorizedState) {
                        mapper.invoke(authState, sparApi)
                    } else {
                        // Delivered through onError, so callers need no separate try-catch around
                        // subscription.
                        Single.error<T?>(IllegalStateException("user is not authorized"))
                    }
                }
    }
}
