/*
 * Builds follow-up RxJava sources for sales, story and auth-gated calls, with caseId choosing
 * among four branches. Each branch casts the captured first and second values and the element to
 * fixed types. Two branches look at the emitted auth state. One refuses guests before making a
 * network call, and the other hands every state to a captured mapper.
 */
package app.functions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.mappers3.SwitchMapper
import retrofit2.Call
import ru.ralvodex.dallavik.data.network.adapters.RxJava2CallAdapterFactory
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.storage.db.models.SaleDB
import ru.ralvodex.dallavik.data.network.models.story.StoryClosedRequestNM
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.data.network.servers.SparApiGateImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomainModel
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl

/** Shared mapping function; [caseId] selects which of the captured pairs it works on. */
class SaleFunction(
        @JvmField val caseId: Int,
        @JvmField val first: Any?,
        @JvmField val second: Any?
) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (caseId) {
        0 -> {
            val adapter = first as RxJava2CallAdapterFactory.ErrorMappingCallAdapter
            val call = second as Call<*>
            val error = input as Throwable
            // Maybe form of the shared error mapping.
            Maybe.error<Any>(adapter.errorMapper.invoke(adapter.retrofit, error, call.request()) as Throwable)
        }
        1 -> {
            val server = first as KdPayServerImpl
            val request = second as StoryClosedRequestNM
            val state = input as SmartKitAuthState
            // A guest state gets a bare Exception with no message, and no request is made.
            if (state is SmartKitGuestState) {
                Completable.error(Exception())
            } else {
                val appInfo = server.appInfo
                // The session id is converted by getSessionToCookie; subscribeOn makes the request
                // run on the server's io scheduler whatever thread subscribes.
                server.smartKitApi.setStoryClosed(appInfo.getPlatform(), appInfo.getAppVersion(true),
                        getSessionToCookie(state.sessionId), 11, request)
                        .subscribeOn(server.schedulers.io)
            }
        }
        2 -> {
            val mapper = first as (Any?, Any?) -> Any?
            val gate = second as SparApiGateImpl
            val state = input as AuthState
            // Every AuthState goes to the mapper with the gate's api, and its result must be a
            // SingleSource.
            mapper(state, gate.api) as SingleSource<*>
        }
        else -> {
            val repository = first as SaleRepositoryImpl
            val id = second as String
            val sale = input as SaleDB
            // An invalid cached sale triggers a full getSales fetch mapped through SwitchMapper
            // with the captured id; a valid one is converted and emitted directly.
            if (sale.isInvalid()) repository.getSales().map(SwitchMapper(id, 12))
            else Single.just(sale.toDomainModel())
        }
    }
}
