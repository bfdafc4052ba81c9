/*
 * Turns an emitted item into a network call chosen by the integer type. Types 0 and 1 expect an
 * AuthState and call the middleware API with its session and contact ids plus id, which is a
 * settings key string or a transfer request. Any other type expects a Pair of SmartKitApi and
 * device identifier string, and builds a SmartKit login from the AuthenticationRepositoryImpl
 * passed as any. Its app info, token registrar, installation id and device info fill the request,
 * and the device identifier is placed in it twice. Because any, id and the item are untyped, a
 * type that doesn't match their runtime classes fails with a ClassCastException in apply.
 */
package app.dallavik.rx

import dev.samstevens.totp.exceptions.CodeGenerationException
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.authentification.DataUserLoginRequest
import ru.ralvodex.dallavik.data.network.models.authentification.DeviceLoginRequest
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitLoginRequest
import ru.ralvodex.dallavik.data.network.models.authentification.UserLoginRequest
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferBonusesRequestNM
import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl

/**
 * Each caller must pair type with matching any and id values, since apply only casts them and
 * never checks them first.
 */
class AuthSettingsFunction(private val type:Int, private val any:Any, private val id:Any):Function<Any, Any>{
    @Throws(CodeGenerationException::class)
    override fun apply(authStateMessage: Any): Any {
        // No type is rejected: any value other than 0 or 1 falls to the SmartKit login branch.
        when(type){
            0 -> {
                // id must be a String here, and getSettings' result is passed on unchanged as Any.
                return (authStateMessage as AuthState).run { (any as MiddlewareServerImpl).api.getSettings(sessionId, contactId, id as String) }
            }
            1 -> {
                // id must be the complete transfer request body.
                return (authStateMessage as AuthState).run { (any as MiddlewareServerImpl).api.sendTransfer(sessionId, contactId,
                    id as TransferBonusesRequestNM
                ) }
            }
            else -> {
                (any as AuthenticationRepositoryImpl).run {
                    // The pair holds the API to log in with and the device identifier
                    return(authStateMessage as Pair<*,*>).run{
                        (first as SmartKitApi).requestSmartKitLogin(
                            appInfo.getPlatform(),
                            appInfo.getAppVersion(true),
                            tokenRegistrar.token,
                            11,
                            SmartKitLoginRequest(
                                DataUserLoginRequest(
                                    UserLoginRequest((id as String)),
                                    DeviceLoginRequest(
                                        appIdStore.appInstallationId,
                                        second as String,
                                        appInfo.getPlatform(),
                                        deviceInfo.vendor,
                                        deviceInfo.store,
                                        deviceInfo.model,
                                        second as String
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
