/*
 * Maps an AuthState to the server's contact check, combining its session and contact IDs with the
 * phone number and OTP code held here.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState

class CheckContactFunction(val server: MiddlewareServerImpl, val phoneNumber: String, val otpCode: String): Function<AuthState, Any> {

    override fun apply(t: AuthState): Any {
        return server.api.checkContact(t.sessionId, t.contactId, phoneNumber, otpCode)
    }
}
