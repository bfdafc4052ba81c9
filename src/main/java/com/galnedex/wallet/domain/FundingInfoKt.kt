/*
 * Maps a network FundingResponse onto the domain FundingInfo, keeping banner and buttons null when
 * the response lacks them.
 */
@file:JvmName("FundingInfoKt")

package com.galnedex.wallet.domain

import com.galnedex.wallet.data.network.dto.FundingResponse

/**
 * Only sum is treated as non-null here; the banner's second argument is always the fixed string
 * "empty", not a response field.
 */
fun FundingResponse.toFundingInfo(): FundingInfo = FundingInfo(
    banner = banner?.let { response ->
        BannerItems(
            response.id, "empty",
            response.params.map { it.toParams() }
        )
    },
    buttons = buttons?.map { FundingInfo.Button(sum = it.sum, currency = it.currency) },
    sum = sum.let {
        FundingInfo.Sum(
            default = it.default, min = it.min, max = it.max, currency = it.currency
        )
    }
)
