/*
 * Maps an AuthState to one of three middleware calls keyed by type, each using the state's session
 * and contact ids plus id. Type 0 loads banners, 1 requests a coupon for id wrapped as an emission
 * id, and any other value applies the coupon with id passed raw.
 */
package app.dallavik.rx

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.banners.BannersResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareSetEmissionId
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState

class BannersCouponFunction(private val server: MiddlewareServerImpl, private val id: String, private val type: Int) : Function<Any,Any>{
    override fun apply(authStateMessage: Any): Any {
        when(type){
            0 -> {
                (authStateMessage as AuthState).run {
                    // Guests get an empty banner response without a network call
                    return if(authStateMessage is GuestState)
                        // Wrapped in Single.just so the guest path still emits exactly one value
                        // downstream.
                        Single.just(BannersResponseNM(null))
                        else server.api.getBanners(sessionId, contactId, id)
                }
            }
            1 -> {
                // Only this branch wraps id in MiddlewareSetEmissionId, while applyCoupon below
                // receives the plain string.
                return (authStateMessage as AuthState).run { server.api.getCoupon(sessionId, contactId,
                            MiddlewareSetEmissionId(id)
                        ) }
            }
            else -> return (authStateMessage as AuthState).run  { server.api.applyCoupon(sessionId, contactId, id) }
        }
    }
}
