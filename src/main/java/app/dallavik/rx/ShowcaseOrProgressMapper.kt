/*
 * By kind, fetches either the short showcase from the main API using session and contact id, or,
 * for any non-zero kind, the loyalty progress from the SmartKit API. The latter uses the session
 * passed through getSessionToCookie and the card's user id.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState

class ShowcaseOrProgressMapper(
  private val server: MiddlewareServerImpl,
  private val kind: Int
) : Function<Any, Any> {

  override fun apply(state: Any): Any {
    return when(kind) {
      0 -> {
        val authState = state as AuthState
        server.api
          .getShowcaseShort(authState.sessionId, authState.contactId)
      }
      else -> {
        // The non-zero branch needs a SmartKitAuthState; any other state fails the cast.
        val authState = state as SmartKitAuthState
        server.smartKitApi
          .getLoyaltyProgress(
            userAgent = server.appInfo.getPlatform(),
            appVersion = server.appInfo.getAppVersion(true),
            sessionId = getSessionToCookie(authState.sessionId),
            projectId = 11,
            bonuscardShortNumber = authState.userId
          )
      }
    }
  }
}
