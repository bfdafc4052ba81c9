/*
 * Copies the X-FCM-Token-Need-Update response header into WalletRepository.needUpdateUserDevice
 * whenever the header is present. The response is left unchanged.
 */
package com.galnedex.wallet.data.network.interceptors

import com.galnedex.wallet.data.repository.WalletRepository

import okhttp3.Interceptor
import okhttp3.Response

class UpdateUserDeviceInterceptor(
    private val walletRepository: WalletRepository
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.headers.names().contains("X-FCM-Token-Need-Update")) {
            // Any value other than "true", in any letter case, sets the flag to false rather than
            // leaving it as it was.
            val need = (response.header("X-FCM-Token-Need-Update") ?: "").toBoolean()
            walletRepository.needUpdateUserDevice.value = need
        }
        return response
    }

}
