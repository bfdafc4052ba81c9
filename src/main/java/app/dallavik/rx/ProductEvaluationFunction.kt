/*
 * Maps an AuthState to a Single cheque response. For an authorized user, the session and contact
 * IDs go with the cheque ID, code1C and rating to the product evaluation call. Any other state
 * gets an immediate response of three nulls and false, with no request made.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState

class ProductEvaluationFunction(val server: MiddlewareServerImpl, val chequeId: String, val code1C: String, val rating: Int): Function<AuthState, Single<ChequeResponseNM>> {
    override fun apply(t: AuthState): Single<ChequeResponseNM> {
        return if (t is AuthorizedState) {
            server.api.setProductEvaluation(t.sessionId, t.contactId, chequeId, code1C, rating)
        } else {
            Single.just(ChequeResponseNM(null, null, null, false))
        }
    }
}
