/*
 * Implements SmartKitApiGate by taking the first auth state emitted by the session persistence and
 * passing it, together with the injected SmartKitApi, to the caller's mapper. onlyAuthorized turns
 * any other state into an IllegalStateException error instead of calling the mapper.
 */
package ru.ralvodex.dallavik.data.network.servers

import io.reactivex.Single

import javax.inject.Inject

import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState

class SmartKitGateImpl @Inject constructor(
        private val smartKitApi: SmartKitApi,
        internal val sessionPersistence: SmartKitSessionPersistence
) : SmartKitApiGate {
    override fun <T : Any> anyState(mapper: (SmartKitAuthState, SmartKitApi) -> Single<T>): Single<T> {
        // firstOrError reads one state per subscription, so a state change during a running
        // request does not reach it; if the stream completes empty, the Single fails with
        // NoSuchElementException.
        return sessionPersistence.authStateObservable()
                .firstOrError()
                .flatMap { mapper.invoke(it, smartKitApi) }
    }

    override fun <T : Any> onlyAuthorized(mapper: (SmartKitAuthorizedState, SmartKitApi) -> Single<T>): Single<T> {
        return sessionPersistence.authStateObservable()
                .firstOrError()
                .flatMap { authState ->
                    // only an authorized session is passed on to the mapper
                    if (authState is SmartKitAuthorizedState) {
                        mapper.invoke(authState, smartKitApi)
                    } else {
                        Single.error<T>(IllegalStateException("user is not authorized"))
                    }
                }
    }
}
