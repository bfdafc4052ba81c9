/*
 * Maps an auth state to a Single. An authorized state goes to the injected two-argument mapper
 * along with the gate's API. Any other state resets the stored session to guest and yields an
 * error Single.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.servers.SparApiGateImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.GuestState

class AuthorizedSingleMapper(
  private val mapper: Function2<*, *, *>,
  private val gate: SparApiGateImpl
) : Function<Any, Any> {

  @Suppress("UNCHECKED_CAST")
  override fun apply(state: Any): Any {
    val it = state as AuthState
    val authState = it
    return if (authState is AuthorizedState) {
      // The mapper takes the authorized state and the gate's API and yields a Single
      (mapper as Function2<Any?, Any?, Any?>).invoke(authState, gate.api) as Single<*>
    } else {
      // The reset runs when apply is called, before anyone subscribes to the returned error
      // Single.
      gate.sessionPersistence.setAuthState(GuestState())
      Single.error<Any>(
        IllegalStateException("Only authorized user can do this")
      )
    }
  }
}
