/*
 * Reports stories as shown. A guest state fails at once with a bare Exception and no request; any
 * other state sends the StoriesRequestNM with the session cookie and idempotancyId as given.
 */
package app.dallavik.rx

import io.reactivex.Completable
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.story.StoriesRequestNM
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState

class ShownStoriesFunction(
        @JvmField val server: KdPayServerImpl,
        @JvmField val idempotancyId: String,
        @JvmField val storiesRequestNM: StoriesRequestNM
) : Function<SmartKitAuthState, Completable> {
    /**
     * Only the request branch is moved to the io scheduler; the guest error is emitted on the
     * subscribing thread.
     */
    override fun apply(authState: SmartKitAuthState): Completable = when (authState) {
        is SmartKitGuestState -> Completable.error(Exception())
        else -> server.api
            .setShownStories(
                server.appInfo.getPlatform(),
                server.appInfo.getAppVersion(true),
                authState.sessionId.getSessionToCookie(),
                idempotancyId,
                11,
                storiesRequestNM
            )
            .subscribeOn(server.schedulers.io)
        }
}
