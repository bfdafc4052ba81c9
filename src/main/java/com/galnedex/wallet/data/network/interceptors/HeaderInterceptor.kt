/*
 * Adds every entry of the fixed headers map to each outgoing request. When the repository holds a
 * server public key id, it also adds an X-Server-Key-Id header with that id as an integer.
 * addHeader appends values, so a header name already on the request ends up with two values.
 */
package com.galnedex.wallet.data.network.interceptors

import com.galnedex.wallet.data.repository.WalletRepository

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val headers: Map<String, String>,
    private val walletRepository: WalletRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder().apply {
                headers.forEach { (key, value) ->
                    addHeader(key, value)
                }
                val serverKeyId = walletRepository.serverPublicKeyId
                if (serverKeyId != null) {
                    addHeader(
                        name = "X-Server-Key-Id",
                        value = "${serverKeyId.toInt()}"
                    )
                }
            }.build()
        )
    }
}
