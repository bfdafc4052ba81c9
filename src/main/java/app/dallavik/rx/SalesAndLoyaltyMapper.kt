/*
 * Chooses by kind between two calls. Kind 0 fetches sales from the main API with session and
 * contact id. Any non-zero kind fetches loyalty status info from the SmartKit API and maps the
 * response through StateActionMapper.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import app.ui.click2.StateActionMapper
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState

class SalesAndLoyaltyMapper(
  private val server: MiddlewareServerImpl,
  private val kind: Int
) : Function<Any, Any> {

  override fun apply(state: Any): Any {
    return when(kind) {
      0 -> {
        val authState = state as AuthState
        server.api.getSales(authState.sessionId, authState.contactId)
      }
      else -> {
        // Neither branch tests for a guest state; the arriving state's ids are sent as they are.
        val authState = state as SmartKitAuthState
        server.smartKitApi
          .getLoyaltyStatusInfo(
            server.appInfo.getPlatform(),
            server.appInfo.getAppVersion(true),
            getSessionToCookie(authState.sessionId),
            authState.userId,
            authState.clientId
          )
          .map(StateActionMapper(25))
      }
    }

  }
}
