package ru.ralvodex.dallavik.repository.notifications

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import io.reactivex.Completable
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.dallavik.data.messaging.MessagingTokenPersistence
import ru.ralvodex.dallavik.data.network.api.SparApi
import ru.ralvodex.dallavik.data.network.models.middleware.DeviceDetails
import ru.ralvodex.dallavik.data.network.models.profile.SendTimeRequestNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.network.servers.SparApiGate
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState

class NotificationsRepositoryImpl @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val sparApiGate: SparApiGate,
    internal val middlewareServer: MiddlewareServer,
    private val firebaseTokenPersistence: MessagingTokenPersistence
    ) : NotificationsRepository {


    override fun sendAuthTime(): Completable {
        // The call runs through onlyAuthorized, which supplies the session and contact ids;
        // ignoreElement drops the response.
        return sparApiGate.onlyAuthorized { state: AuthorizedState, api: SparApi ->
            api.sendTime(SendTimeRequestNM(
                SessionId = state.sessionId,
                id = state.contactId,
                ExtendedAttribute = SendTimeRequestNM.ExtendedAttributeNM()
                ))
        }.ignoreElement()
    }

    override fun sendPushToken(): Completable {
        // onErrorComplete swallows errors from reading the token or from the server call, so
        // callers never see an error. The token goes with the app version and the screen size.
        return firebaseTokenPersistence.messagingToken.flatMapCompletable { token ->
            middlewareServer.sendPushData(token, deviceDetails())
        }.onErrorComplete()
    }

    /**
     * The screen size is "width:height". On API 30+ it is the window bounds minus the system bars
     * (left and right from the width, the bottom from the height); before that, the display size.
     */
    private fun deviceDetails(): DeviceDetails {
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width: Int
        val height: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            width = metrics.bounds.width() - insets.left - insets.right
            height = metrics.bounds.height() - insets.bottom
        } else {
            val size = Point()
            @Suppress("DEPRECATION")
            wm.defaultDisplay?.getSize(size)
            width = size.x
            height = size.y
        }
        return DeviceDetails(appVersion, ScreenResolution = "$width:$height")
    }
}
