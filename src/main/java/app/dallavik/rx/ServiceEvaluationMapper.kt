/*
 * Sends a score for a cheque when the state is authorized; any other auth state gets a ready-made
 * ChequeResponseNM instead of a request.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState

class ServiceEvaluationMapper(
  private val server: MiddlewareServerImpl,
  private val chequeId: String,
  private val score: Int
) : Function<Any, Any> {

  override fun apply(state: Any): Any {
    val authState = state as AuthState

    return if (authState is AuthorizedState) {
      server.api.setServiceEvaluation(authState.sessionId, authState.contactId, chequeId, score)
    } else {
      // The fallback holds three null fields and false, so callers receive a normal value rather
      // than an error.
      Single.just(ChequeResponseNM(null, null, null, false))
    }
  }
}
