/*
 * Maps an emitted AuthState to the middleware invitation confirm call, sending the invitation id
 * and an optional code in InvitationConfirmRequestNM along with the session and contact ids.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationConfirmRequestNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState

class InvitationConfirmFunction(private val server:MiddlewareServerImpl, private val id:String, private val code:String?):Function<Any, Any>{
    override fun apply(authStateMessage: Any): Any {
        return (authStateMessage as AuthState).run  { server.api.invitationsConfirm(sessionId, contactId,
            InvitationConfirmRequestNM(id, code)
        ) }
    }
}
