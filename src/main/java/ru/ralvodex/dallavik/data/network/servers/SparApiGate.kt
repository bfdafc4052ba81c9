package ru.ralvodex.dallavik.data.network.servers

import io.reactivex.Single

import ru.ralvodex.dallavik.data.network.api.SparApi
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState

/**
 * Hands SparApi calls the legacy session state; onlyAuthorized limits them to an authorized
 * session. setUserState records the session that a sign-in produced (or its end), so later calls
 * see it.
 */
interface SparApiGate {
    fun <T : Any> anyState(mapper: (AuthState, SparApi) -> Single<T>): Single<T>
    fun <T : Any> onlyAuthorized(mapper: (AuthorizedState, SparApi) -> Single<T>): Single<T>
    fun setUserState(state: ApiSessionState)
}
