/*
 * Turns a SmartKitAuthState into a promotion items request, adding platform, app version and the
 * session as a cookie; the two optional ids are passed through as given, null included.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState

class PromotionItemsFunction(
        @JvmField val server: KdPayServerImpl,
        @JvmField val fromMoreId: Int?,
        @JvmField val toMoreId: Int?
) : Function<SmartKitAuthState, Any> {
    override fun apply(authState: SmartKitAuthState): Any = server.api
        .getPromotionItems(
                server.appInfo.getPlatform(),
                server.appInfo.getAppVersion(true),
                authState.sessionId.getSessionToCookie(),
                11,
                authState.userId,
                fromMoreId,
                toMoreId
        )
}
