/*
 * Defers a user API getUser call built from a session, three strings and a number.
 */
package com.galnedex.wallet.data.network

class GetUserLambda(
    private val number: Int,
    private val impl: com.galnedex.wallet.data.network.NetworkServiceImpl,
    private val session: kotlin.String,
    private val text1: String,
    private val text2: String,
    private val text3: String
) {
    suspend operator fun invoke(): Any? {
        // Argument order differs from the constructor: number goes between text1 and text2.
        return impl.userApi.getUser(
            getSessionToCookie(session),
            text1,
            number,
            text2,
            text3
        )
    }
}
