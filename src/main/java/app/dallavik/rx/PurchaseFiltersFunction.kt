/*
 * Maps a SmartKitAuthState to one of two requests that share platform, app version, session cookie
 * and user id; kind picks which one, and neither branch checks for a guest state.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState

/** Kind 0 loads the purchase history filters; any other kind loads the cards. */
class PurchaseFiltersFunction(
        @JvmField val server: MiddlewareServerImpl,
        @JvmField val kind: Int
) : Function<SmartKitAuthState, Any> {
    /**
     * The two calls take the same values in a different order: getPurchaseHistoryFilters passes 11
     * before the user id, while getCards passes it after.
     */
    override fun apply(authState: SmartKitAuthState): Any = when (kind) {
        0 -> server.smartKitApi
            .getPurchaseHistoryFilters(
                    server.appInfo.getPlatform(),
                    server.appInfo.getAppVersion(true),
                    authState.sessionId.getSessionToCookie(),
                    11,
                    authState.userId
            )
        else -> server.smartKitApi
            .getCards(
                    server.appInfo.getPlatform(),
                    server.appInfo.getAppVersion(true),
                    authState.sessionId.getSessionToCookie(),
                    authState.userId,
                    11
            )
    }
}
