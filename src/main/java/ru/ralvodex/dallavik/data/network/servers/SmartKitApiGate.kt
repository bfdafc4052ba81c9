/*
 * Declares two ways to run SmartKitApi calls: anyState hands the mapper the current
 * SmartKitAuthState, while onlyAuthorized gives the mapper a SmartKitAuthorizedState; each returns
 * the mapper's Single.
 */
package ru.ralvodex.dallavik.data.network.servers

import io.reactivex.Single

import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState

interface SmartKitApiGate {
    fun <T : Any> anyState(mapper: (SmartKitAuthState, SmartKitApi) -> Single<T>): Single<T>
    fun <T : Any> onlyAuthorized(mapper: (SmartKitAuthorizedState, SmartKitApi) -> Single<T>): Single<T>
}
