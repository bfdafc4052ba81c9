package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryItemsNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState

/**
 * type is forwarded as a request parameter, not used to branch. Only a SmartKitAuthorizedState
 * triggers a request. Any other SmartKitAuthState gets an empty PurchaseHistoryItemsNM, so the
 * stream still emits a result.
 */
class PurchaseHistoryFunction(private val server:MiddlewareServerImpl, private val type:String, private val filter:String, private val cursor: String):Function<Any, Any>{
    override fun apply(authStateMessage: Any): Any {
        return (authStateMessage as SmartKitAuthState).run {
            // Empty filter and cursor are sent as null
            if (this is SmartKitAuthorizedState) server.smartKitApi.getPurchaseHistory(
                        server.appInfo.platform,
                        server.appInfo.getAppVersion(true),
                        getSessionToCookie(sessionId),
                        clientId,
                        userId,
                        type,
                        if (filter.isEmpty()) null else filter,
                        if (cursor.isEmpty()) null else cursor
                    )
                else Single.just(PurchaseHistoryItemsNM(null))
        }
    }
}
