package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.middleware.PurchaseHistoryResponseNMMW
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState

/** Kind 0 loads the offline purchase history; any other kind loads the transfers. */
class PurchaseHistoryFunction(
        @JvmField val server: MiddlewareServerImpl,
        @JvmField val kind: Int
) : Function<AuthState, Any> {
    /**
     * The result type depends on kind, so callers must cast to the Single that matches the kind
     * they built.
     */
    override fun apply(authState: AuthState): Any =
        if (kind == 0) {
            // States that are not authorized get a response with a null payload instead of a
            // network call.
            if (authState is AuthorizedState)
                server.api.getPurchaseHistoryOffline(
                        authState.sessionId,
                        authState.contactId
                )
            else Single.just(PurchaseHistoryResponseNMMW(null))
        } else {
            // Transfers are requested for any state, with no authorization check.
            server.api.getTransfers(
                    authState.sessionId,
                    authState.contactId
            )
        }
}
