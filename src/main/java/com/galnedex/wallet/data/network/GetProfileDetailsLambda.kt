/*
 * Defers a profile-details request on the user API, sending the session through getSessionToCookie
 * with the stored id.
 */
package com.galnedex.wallet.data.network

class GetProfileDetailsLambda(
    private val impl: com.galnedex.wallet.data.network.NetworkServiceImpl,
    private val session: kotlin.String,
    private val id: Int
) {
    suspend operator fun invoke(): Any? {
        return impl.userApi.getProfileDetails(getSessionToCookie(session), id)
    }
}
