/*
 * Maps an emitted state to one of two server calls chosen by type. Type 0 expects a
 * SmartKitAuthState. Guests get an empty list at once; everyone else fetches the default purchase
 * list from the SmartKit API, with the session id turned into a cookie, and the result is mapped
 * through ActionMapper(23). Any other type fetches a popup from the middleware API for an
 * AuthState.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import app.mappers.ActionMapper
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState

class PurchaseListFunction(private val server:MiddlewareServerImpl, private val type:Int):Function<Any, Any>{

    override fun apply(authStateMessage: Any): Any {
        when (type) {
            0 -> {
                return(authStateMessage as SmartKitAuthState).run {
                    // The guest check runs after the cast, so a guest state must also be a
                    // SmartKitAuthState for this test to be reached.
                    if(this is SmartKitGuestState) Single.just(emptyList<Any>())
                    else server.smartKitApi.getPurchaseDefaultList(
                                server.appInfo.getPlatform(),
                                server.appInfo.getAppVersion(true),
                                getSessionToCookie(sessionId),
                                clientId,
                                userId
                            ).map(ActionMapper(23))
                }
            }
            else -> return (authStateMessage as AuthState).run { server.api.getPopup(sessionId, contactId) }
        }
    }
}
