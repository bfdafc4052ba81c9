/*
 * Maps an emitted AuthState to the middleware invitation member check for the given card and
 * phone, using the state's session and contact ids.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState

class InvitationCheckMemberFunction(private val server: MiddlewareServerImpl, private val card:String, private val phone:String):
    Function<Any, Any> {
    override fun apply(authStateMessage: Any): Any {
        return (authStateMessage as AuthState).run { server.api.invitationsCheckMember(sessionId, contactId, card, phone) }
    }
}
