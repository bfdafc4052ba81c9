/*
 * Defers an FAQ request for a stored session and id.
 */
package com.galnedex.wallet.data.network

class GetFaqLambda(
    private val impl: com.galnedex.wallet.data.network.NetworkServiceImpl,
    private val session: kotlin.String,
    private val id: Int
) {
    suspend operator fun invoke(): Any? {
        // The session passes unchanged, not through getSessionToCookie.
        return impl.userApi.getFaq(session, id)
    }
}
