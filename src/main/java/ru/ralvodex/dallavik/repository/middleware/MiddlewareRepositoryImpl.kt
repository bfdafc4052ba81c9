/*
 * Sends middleware requests by converting domain requests to network models and passing them to
 * MiddlewareServer. Friendship, points and setting requests first wait for the stored messaging
 * token and embed it in the network model. Opened requests and settings reads go out without it.
 * Settings are fetched for the device's default time zone and mapped back to the domain model.
 */
package ru.ralvodex.dallavik.repository.middleware

import io.reactivex.Completable
import io.reactivex.Single
import java.util.TimeZone
import javax.inject.Inject
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareFriendhip
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareOpened
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePoints
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareUserSetting
import ru.ralvodex.dallavik.repository.datamappers.middleware.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.middleware.toNetworkModel
import ru.ralvodex.dallavik.repository.datamappers.timezone.toServerRequired

class MiddlewareRepositoryImpl @Inject constructor(
    private val server: MiddlewareServer,
    private val firebaseTokenPersistence: MessagingTokenPersistence
) : MiddlewareRepository {

    // Runs the given request with the current messaging token
    private fun withMessagingToken(
        function: (token: String) -> Completable
    ): Completable = firebaseTokenPersistence.messagingToken
        .flatMapCompletable { function(it) }

    override fun friendhip(request: MiddlewareFriendhip): Completable = withMessagingToken {
        server.friendhip(request.toNetworkModel(it))
    }

    /**
     * The default time zone is read when getSettings is called, so a zone change before
     * subscription is not picked up.
     */
    override fun getSettings(): Single<MiddlewareUserSetting> = server
        .getSettings(TimeZone.getDefault().toServerRequired())
        .map { it.toDomainModel() }

    /**
     * Unlike the other sends, this one needs no messaging token, so it does not wait on token
     * persistence.
     */
    override fun opened(request: MiddlewareOpened): Completable = server.opened(
        request.toNetworkModel()
    )

    override fun points(request: MiddlewarePoints): Completable = withMessagingToken {
        server.points(request.toNetworkModel(it))
    }

    override fun setting(request: MiddlewareUserSetting): Completable = withMessagingToken {
        server.setting(request.toNetworkModel(it))
    }
}
