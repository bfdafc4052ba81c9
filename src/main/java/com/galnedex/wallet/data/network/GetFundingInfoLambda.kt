/*
 * Captures a service, session and id, and fetches funding info from the account API when invoked.
 */
package com.galnedex.wallet.data.network

class GetFundingInfoLambda(
    private val impl: com.galnedex.wallet.data.network.NetworkServiceImpl,
    private val session: kotlin.String,
    private val id: Int
) {
    suspend operator fun invoke(): Any? {
        return impl.accountApi.getFundingInfo(getSessionToCookie(session), id)
    }
}
