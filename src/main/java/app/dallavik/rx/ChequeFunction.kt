/*
 * Maps an AuthState to a Single holding a cheque: an authorized user gets the server's cheque for
 * chequeId, looked up by that user's session.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState

class ChequeFunction(val server: MiddlewareServerImpl, val chequeId: String): Function<AuthState, Single<ChequeResponseNM>> {

    override fun apply(t: AuthState): Single<ChequeResponseNM> {
        return if (t is AuthorizedState) {
            server.api.getCheque(t.sessionId, chequeId)

        } else {
            // Non-authorized states make no request and get a ready response built from three
            // nulls and false.
            Single.just(ChequeResponseNM(null, null, null, false))
        }
    }
}
