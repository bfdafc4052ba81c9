/*
 * Forwards an experiments lookup from NetworkServiceImpl to its configurationApi and returns the
 * wrapped response unchanged.
 */
package com.galnedex.wallet.data.network

import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.ExperimentsResponse

/**
 * Platform and SDK version are not passed here, so the callee's default values apply.
 */
suspend fun NetworkServiceImpl.fetchExperiments(
    phone: String,
    buyerId: Int,
    applicationVersion: String,
    deviceId: String,
    loyaltyId: String
): BaseWalletResponse<ExperimentsResponse> =
    configurationApi.experiments(
        phone = phone,
        buyerId = buyerId,
        applicationVersion = applicationVersion,
        deviceId = deviceId,
        loyaltyId = loyaltyId
    )
