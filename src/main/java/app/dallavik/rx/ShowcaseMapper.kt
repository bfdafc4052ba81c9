/*
 * Requests one page of the showcase for the given ticket type. Session and contact id come from
 * the incoming auth state, and offset and limit are fixed at construction.
 */
package app.dallavik.rx

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType

class ShowcaseMapper(
  private val server: MiddlewareServerImpl,
  private val offset: Int,
  private val limit: Int,
  private val type: TicketType
) : Function<Any, Any> {

  override fun apply(authState: Any): Any {
    val it = authState as AuthState
    return server.api.getShowcase(
      sessionId = it.sessionId,
      contactId = it.contactId,
      offset = offset,
      limit = limit,
      type = type
    )
  }
}
