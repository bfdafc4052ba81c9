/*
 * Selects one of two asynchronous jobs by kind and returns the resulting stream typed as Any, so
 * callers cast it back. Kind 0 turns an AuthState into an invitation request. Any other kind turns
 * a Profile into a bonus update that continues in RepositoryActionFunction kind 1.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository
import ru.ralvodex.dallavik.repository.userstate.UserStateRepository
import timber.log.Timber

/**
 * Kind 0 requests an invitation by id; any other kind logs the profile
 * and starts the bonuses synchronization.
 */
class BonusSyncFunction(
        @JvmField val kind: Int,
        @JvmField val first: Any,
        @JvmField val second: Any
) : Function<Any, Any> {
    /**
     * Needed because RepositoryActionFunction is declared Function<Any, Any>, and it must be cast
     * to the Single-returning function that flatMap expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = when (kind) {
        0 -> {
            val server = first as MiddlewareServerImpl
            val id = second as String
            val state = value as AuthState
            server.smartKitApi.getSharedAccountInvitation(
                server.appInfo.getPlatform(), server.appInfo.getAppVersion(true),
                getSessionToCookie(state.sessionId), state.contactId, id)
        }
        else -> {
            // first and second must be these repositories in this order. They are passed on
            // unchanged to RepositoryActionFunction kind 1, which casts them the same way.
            val userStateRepository = first as UserStateRepository
            val middlewareRepository = second as MiddlewareRepository
            val profile = value as Profile
            Timber.tag("SparWork").d("SparWork Work!!! ${Thread.currentThread().name}")
            Timber.tag("SparWork").d("Repository data: ${profile.firstName} ${profile.secondName}")
            userStateRepository
                .changeBonuses()
                .flatMap(RepositoryActionFunction(1, userStateRepository, middlewareRepository)
                        as Function<Any, Single<Any>>)
        }
    }
}
