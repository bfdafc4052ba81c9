/*
 * Maps an AuthState to one of two middleware requests, chosen once at construction by kind; the
 * caller receives the call's result typed as Any.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.invitations.SharedAccountMembersResponseNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState

/** Kind 0 loads the coupons info; any other kind loads the shared account members. */
class CouponsFunction(
        @JvmField val server: MiddlewareServerImpl,
        @JvmField val kind: Int
) : Function<AuthState, Any> {
    override fun apply(authState: AuthState): Any =
        if (kind == 0) {
            server.api.getCouponsInfo(
                    authState.sessionId,
                    authState.contactId
            )
        } else {
            // Guests get an empty member list at once, without a network call. Kind 0 above has no
            // such check and always issues the request.
            when (authState) {
                is GuestState -> Single.just(SharedAccountMembersResponseNM(emptyList()))
                else -> server.api.getSharedAccountMembers(
                        authState.sessionId,
                        authState.contactId
                )
            }
        }
}
