/*
 * Serves two calls keyed by kind with one fixed id. Kind 0 resends the invitation with that id
 * through the main API. Any other kind requests purchase-list suggestions for the id through the
 * SmartKit API and maps the response with ActionMapper2.
 */
package app.dallavik.rx

import io.reactivex.Completable
import io.reactivex.functions.Function
import app.event.mapper.ActionMapper2
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationResentRequestNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationError

class ResendOrSuggestionMapper(
  private val server: MiddlewareServerImpl,
  private val id: String,
  private val kind: Int
) : Function<Any, Any> {

  override fun apply(state: Any): Any {
    return when (kind) {
      0 -> {
        val authState = state as AuthState
        // Guests get a Completable failing with InvitationError instead of a resend request.
        if (authState is GuestState) {
          Completable.error(InvitationError("Not logged"))
        } else {
          server.api
            .invitationsResend(
              sessionId = authState.sessionId,
              contactId = authState.contactId,
              request = InvitationResentRequestNM(id = id)
            )
        }
      }
      else -> {
        // This branch casts to SmartKitAuthState and uses its userId and clientId, unlike the
        // AuthState and contactId used by kind 0.
        val authState = state as SmartKitAuthState
        server.smartKitApi
          .getPurchaseListSuggestions(
            server.appInfo.getPlatform(),
            server.appInfo.getAppVersion(true),
            getSessionToCookie(authState.sessionId),
            authState.userId,
            id,
            authState.clientId
          )
          .map(ActionMapper2(27))

      }
    }
  }
}
