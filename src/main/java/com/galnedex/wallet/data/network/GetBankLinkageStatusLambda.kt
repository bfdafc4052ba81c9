/*
 * Captures a service, session and id, and defers the bank linkage status call until invoked.
 */
package com.galnedex.wallet.data.network

class GetBankLinkageStatusLambda(
    private val impl: com.galnedex.wallet.data.network.NetworkServiceImpl,
    private val session: kotlin.String,
    private val id: Int
) {
    suspend operator fun invoke(): Any? {
        return impl.accountApi.getBankLinkageStatus(getSessionToCookie(session), id)
    }
}
