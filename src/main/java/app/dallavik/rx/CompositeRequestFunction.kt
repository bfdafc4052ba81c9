/*
 * Bundles several RxJava steps behind one Function and picks the step by the mode fixed at
 * construction. The two untyped fields hold that step's collaborators and are cast back in apply,
 * so the input and both fields must have the types the chosen mode expects. Each branch returns
 * whatever its step yields, which is why the result type is Any.
 */
package app.dallavik.rx

import androidx.work.ListenableWorker
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.File
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.data.network.servers.preparePictureFilePart
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareFriendhip
import ru.ralvodex.dallavik.domain.entities.userstate.UserLevelChange
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository
import ru.ralvodex.dallavik.repository.userstate.UserStateRepository
import timber.log.Timber

/**
 * 0 - purchase coupon
 * 1 - send feedback picture
 * else - save changed user level
 * */
class CompositeRequestFunction(mode: Int, private val field1: Any, private val field2: Any):Function<Any,Any>{
    private val _mode = mode

    /**
     * Mode 1 shortcut: the server is stored in field1 and the file in field2, the order in which
     * the mode 1 branch casts them.
     */
    constructor(file:File,_server:MiddlewareServerImpl):this(1,_server,file)

    /**
     * Casts are unchecked per mode; for example, mode 0 needs an AuthState input, a
     * MiddlewareServerImpl in field1 and a String coupon ID in field2, or a ClassCastException
     * escapes from apply.
     */
    override fun apply(input: Any): Any = when(_mode){
        0-> onPurchaseCoupon(input as AuthState, field1 as MiddlewareServerImpl, field2 as String)
        1-> onCreateSmartFile(input as SmartKitAuthState, field2 as File, field1 as MiddlewareServerImpl)
        else->onLevelChange(input as UserLevelChange,field1 as UserStateRepository,field2 as MiddlewareRepository)
    }

    /**
     * Always returns a successful worker result, whether the level changed or not and whatever the
     * friendship call does afterwards.
     */
    private fun onLevelChange(userLevelChange: UserLevelChange, userStateRepository: UserStateRepository, middlewareRepository: MiddlewareRepository): Single<ListenableWorker.Result> {
        if(userLevelChange.isChange){
            Timber.tag("SparWord").d("Save Level")
            userStateRepository.saveLevel(userLevelChange.newLevel)
            val idLevel = userLevelChange.newLevel.levelId
            val nameLevel = userLevelChange.newLevel.levelName
            // The friendship update is subscribed here and not awaited, stamped with the current
            // time in the EET zone; its errors are only logged and never reach the returned
            // Single.
            middlewareRepository.friendhip(MiddlewareFriendhip(idLevel,nameLevel,LocalDateTime.now(ZoneId.of("EET"))))
                .subscribe({}, { Timber.tag("SparWord").e(it) })
        }else Timber.tag("SparWord").d("Level is actual")
        return Single.just(ListenableWorker.Result.success())
    }

    /**
     * Builds the picture part from the file, turns the session ID into a cookie value, and sends
     * both with platform, app version, client ID, user ID and the fixed kind "image".
     */
    private fun onCreateSmartFile(smartKitAuthState: SmartKitAuthState, file: File, _server:MiddlewareServerImpl) =
        preparePictureFilePart(file).let { photo ->
            val userSession = getSessionToCookie(smartKitAuthState.sessionId)

            _server.smartKitApi.sendFeedbackFile(
                _server.appInfo.getPlatform(),
                _server.appInfo.getAppVersion(true),
                userSession,
                smartKitAuthState.clientId,
                smartKitAuthState.userId,
                "image",
                photo
            )
        }

    /**
     * Sends the coupon purchase with platform, app version, the session as a cookie value and the
     * contact ID, and returns the API call's result unchanged.
     */
    private fun onPurchaseCoupon(authState: AuthState, server: MiddlewareServerImpl, couponId: String) =
        server.smartKitApi.purchaseCoupon(
            server.appInfo.getPlatform(), server.appInfo.getAppVersion(true),
            getSessionToCookie(authState.sessionId), authState.contactId, couponId)
}
