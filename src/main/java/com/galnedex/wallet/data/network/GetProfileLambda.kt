/*
 * Defers a user API profile request, converting the session with getSessionToCookie before the
 * call.
 */
package com.galnedex.wallet.data.network

class GetProfileLambda(
    private val impl: com.galnedex.wallet.data.network.NetworkServiceImpl,
    private val session: kotlin.String,
    private val id: Int
) {
    suspend operator fun invoke(): Any? {
        return impl.userApi.getProfile(getSessionToCookie(session), id)
    }
}
