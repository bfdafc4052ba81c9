/*
 * Looks for a Need-Update-Server-key response header equal to true and, when found, refreshes the
 * stored server public key in the background. The response is returned at once. A coroutine on
 * WalletScopes.io fetches the key through networkService using the current session and user ids.
 * It then writes the extracted RSA key and its id into WalletRepository, where HeaderInterceptor
 * reads the id for X-Server-Key-Id.
 */
package com.galnedex.wallet.data.network.interceptors

import android.util.Log

import com.galnedex.wallet.data.manager.session.SessionManager
import com.galnedex.wallet.data.network.NetworkService

import com.galnedex.wallet.data.repository.WalletRepository
import com.galnedex.wallet.interactors.extractRSA
import com.galnedex.wallet.kt.utils.WalletScopes

import kotlinx.coroutines.launch

import okhttp3.Interceptor
import okhttp3.Response

import unnamed.ErrorMessage

class UpdateServerKeyInterceptor(
    private val walletRepository: WalletRepository,
    private val sessionManager: SessionManager
) : Interceptor {

    /**
     * Assigned from outside after construction. While it is null, the refresh ends without doing
     * anything.
     */
    var networkService: NetworkService? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.headers.names().contains("Need-Update-Server-key")) {
            // toBoolean accepts "true" in any letter case. Any other value leaves the stored key
            // as it is.
            if (response.header("Need-Update-Server-key")?.toBoolean() == true) {
                WalletScopes.io.launch {
                    try {
                        // A missing session or user id throws inside the coroutine. Like any fetch
                        // error, it is only logged, and the key is not updated.
                        val sessionId = sessionManager.sessionId ?: throw ErrorMessage.Client.NotAuthorized()
                        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()
                        val response = networkService?.getServerPublicKey(sessionId, userId) ?: return@launch
                        walletRepository.serverPublicKeyRawString =
                            response.publicKey.key.extractRSA()
                        walletRepository.serverPublicKeyId = response.publicKey.id
                    } catch (e: Exception) {
                        Log.e("UpdateServerKeyInterceptor", e.message, e)
                    }
                }
            }
        }
        return response
    }
}
