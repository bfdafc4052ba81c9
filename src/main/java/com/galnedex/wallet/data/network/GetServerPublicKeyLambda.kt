/*
 * Defers a server API request for the public key, passing serverKey and id as given.
 */
package com.galnedex.wallet.data.network

class GetServerPublicKeyLambda(
    private val impl: com.galnedex.wallet.data.network.NetworkServiceImpl,
    private val serverKey: kotlin.String,
    private val id: Int
) {
    suspend operator fun invoke(): Any? {
        return impl.serverApi.getServerPublicKey(serverKey, id)
    }
}
