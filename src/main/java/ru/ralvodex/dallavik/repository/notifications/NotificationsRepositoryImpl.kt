package ru.ralvodex.dallavik.repository.notifications

import android.content.Context
import io.reactivex.Completable
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.network.api.SparApi
import ru.ralvodex.dallavik.data.network.models.profile.SendTimeRequestNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState

class NotificationsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sparApiGate: SparApiGate,
    private val middlewareServer: MiddlewareServer,
    private val firebaseTokenPersistence: MessagingTokenPersistence
    ) : NotificationsRepository {


    override fun sendAuthTime(): Completable {
        // The call runs through onlyAuthorized, which supplies the session and contact ids;
        // ignoreElement drops the response.
        return sparApiGate.onlyAuthorized { state: AuthorizedState, api: SparApi ->
            api.sendTime(SendTimeRequestNM(
                sessionId = state.sessionId,
                contactId = state.contactId,
                extendedWallAttributes = SendTimeRequestNM.ExtendedAttributeNM()
                ))
        }.ignoreElement()
    }

    override fun sendPushToken(): Completable {
        // onErrorComplete swallows errors from reading the token or from either server call, so
        // callers never see an error.
        return firebaseTokenPersistence.getMessagingToken().flatMapCompletable { token ->
            if (token != "")
                // A non-empty token is sent directly; any other value goes to the rebind call,
                // keyed by the Android unique id.
                middlewareServer.sendFirebaseToken(token).fromIOToMainThread()
            else middlewareServer.rebindFirebaseToken(getAndroidUniqueId(context), token).fromIOToMainThread()
        }.onErrorComplete()
    }
}
