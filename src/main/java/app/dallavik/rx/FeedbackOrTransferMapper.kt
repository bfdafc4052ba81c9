/*
 * Picks one of three calls by the kind code fixed at construction. It casts owner and arg to the
 * types that call needs, and the incoming state to the matching auth or profile type. Kind 0 sends
 * feedback through the SmartKit API, and kind 1 confirms a bonus transfer through the main API.
 * Every other kind builds a Feedback from the request and the user's profile and hands it to the
 * profile repository. A kind paired with the wrong owner or arg types fails with
 * ClassCastException.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferConfirmRequestNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFeedbackRequestNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.profile.Feedback
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.profile.SendMessageModelImpl

class FeedbackOrTransferMapper(
  private val kind: Int,
  private val owner: Any,
  private val arg: Any
) : Function<Any, Any> {

  override fun apply(state: Any): Any {
    return when (kind) {
      0 -> {
        val impl = owner as MiddlewareServerImpl
        val request = arg as MiddlewareFeedbackRequestNM
        val authState = state as SmartKitAuthState
        impl.smartKitApi.sendFeedback(
                impl.appInfo.getPlatform(),
                impl.appInfo.getAppVersion(true),
                getSessionToCookie(authState.sessionId),
                authState.clientId,
                authState.userId,
                request
        )
      }
      1 -> {
        val api = owner as MiddlewareServerImpl
        val request = arg as TransferConfirmRequestNM
        val authState = state as AuthState
        api.api.confirmTransfer(
          sessionId = authState.sessionId,
          contactId = authState.contactId,
          request = request
        )
      }
      else -> {
        val impl: SendMessageModelImpl = owner as SendMessageModelImpl
        val request = arg as SendMessageModelImpl.Request.SendFeedback
        val profile = state as Profile
        impl.profileRepository.sendFeedback(
          Feedback(
            request.email,
            profile.phone,
            request.title,
            profile.firstName.orEmpty(),
            profile.secondName,
            request.commentary.orEmpty(),
            request.picture?.let { listOf(it) },
            request.rating,
            request.shopName
          )
        )
      }
    }
  }
}
