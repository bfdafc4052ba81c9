/*
 * Serves two request families through one Function: the secondary constructors fix which path
 * apply takes, and each path casts the incoming value to the auth state type it needs.
 * Unauthorized states never reach the history endpoints; they get a response wrapping null
 * instead.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryItemsNM
import ru.ralvodex.dallavik.data.network.models.middleware.PurchaseHistoryResponseNMMW
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState

/**
 * Built with a kind, it reads an AuthState: kind 0 loads the offline purchase history; any other
 * kind loads the transfers. Built with a type, filter and cursor, it reads a SmartKitAuthState and
 * loads the SmartKit purchase history.
 */
class PurchaseHistoryFunction private constructor(
        @JvmField val server: MiddlewareServerImpl,
        @JvmField val kind: Int,
        private val type: String?,
        private val filter: String,
        private val cursor: String
) : Function<Any, Any> {

    /**
     * A null type routes apply to the middleware path; filter and cursor are unused there.
     */
    constructor(server: MiddlewareServerImpl, kind: Int) : this(server, kind, null, "", "")

    /**
     * kind is set to 0 but ignored, because a non-null type always selects the SmartKit path.
     */
    constructor(server: MiddlewareServerImpl, type: String, filter: String, cursor: String) :
            this(server, 0, type, filter, cursor)

    /**
     * Passing the wrong state class for the chosen path throws ClassCastException from apply.
     */
    override fun apply(authStateMessage: Any): Any =
        if (type != null) applySmartKit(authStateMessage as SmartKitAuthState, type)
        else applyMiddleware(authStateMessage as AuthState)

    private fun applyMiddleware(authState: AuthState): Any =
        if (kind == 0) {
            if (authState is AuthorizedState)
                server.api.getPurchaseHistoryOffline(
                        authState.sessionId,
                        authState.contactId
                )
            else Single.just(PurchaseHistoryResponseNMMW(null))
        } else {
            // Transfers are requested for any auth state, without the AuthorizedState check used
            // for the offline history.
            server.api.getTransfers(
                    authState.sessionId,
                    authState.contactId
            )
        }

    /**
     * Example: filter "" and cursor "abc" send null and "abc". A SmartKitAuthState that is not a
     * SmartKitAuthorizedState gets PurchaseHistoryItemsNM(null) with no request.
     */
    private fun applySmartKit(authState: SmartKitAuthState, type: String): Any =
        authState.run {
            // Empty filter and cursor are sent as null
            if (this is SmartKitAuthorizedState) server.smartKitApi.getPurchaseHistory(
                        server.appInfo.getPlatform(),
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
