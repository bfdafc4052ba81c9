/*
 * Builds one of two requests from the incoming value and the two constructor arguments, whose
 * expected types depend on kind. A mismatch throws ClassCastException inside apply, which RxJava
 * operators deliver as an error signal.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferResendCodeRequestNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.profile.Feedback
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.profile.SendMessageModelImpl

/** Kind 0 resends a transfer code; any other kind sends feedback for the profile. */
class FeedbackFunction(
        @JvmField val kind: Int,
        @JvmField val first: Any,
        @JvmField val second: Any
) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        0 -> {
            val server = first as MiddlewareServerImpl
            val request = second as TransferResendCodeRequestNM
            val authState = value as AuthState
            // The request is forwarded as given; only the session and contact ids come from the
            // auth state.
            server.api.resendCode(authState.sessionId, authState.contactId, request)
        }
        else -> {
            val client = first as SendMessageModelImpl
            val request = second as SendMessageModelImpl.Request.SendMessage
            val profile = value as Profile
            // The Feedback mixes two sources: email, title, first name, description and picture
            // come from the request, while phone and second name come from the profile.
            client.profileRepository.sendFeedback(Feedback(
                    request.email,
                    profile.phone,
                    request.title,
                    request.firstName,
                    profile.secondName,
                    request.description,
                    request.picture
            ))
        }
    }
}
