/*
 * Fetches one story for a SmartKitAuthState with the given colorScheme and storyScenario; a guest
 * state gets Single.error with a bare Exception and no request.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.story.StoryDataNM
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState

class StoryFetchFunction(
        @JvmField val server: KdPayServerImpl,
        @JvmField val colorScheme: Int,
        @JvmField val storyScenario: String
) : Function<SmartKitAuthState, Single<StoryDataNM>> {
    /**
     * The request is subscribed on the server's io scheduler, while the guest error is emitted
     * wherever the caller subscribes. Callers must handle that error, which carries no message.
     */
    override fun apply(authState: SmartKitAuthState): Single<StoryDataNM> = when (authState) {
        is SmartKitGuestState -> Single.error(Exception())
        else -> server.api
            .getStory(
                server.appInfo.getPlatform(),
                server.appInfo.getAppVersion(true),
                authState.sessionId.getSessionToCookie(),
                colorScheme,
                11,
                storyScenario
            )
            .subscribeOn(server.schedulers.io)
    }
}
