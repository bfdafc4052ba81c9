/*
 * Converts network banner responses into domain models: toBannerAccount maps each element with
 * toBannerItems, which in turn maps each parameter with toParams. A null items list stays null
 * rather than becoming empty.
 */
package com.galnedex.wallet.domain

import com.galnedex.wallet.data.network.dto.BannerElementResponse
import com.galnedex.wallet.data.network.dto.BannerParamsResponse
import com.galnedex.wallet.data.network.dto.BannerResponse

data class BannerAccount(
    val positionType: String,
    val items: List<BannerItems>?,
)

fun BannerResponse.toBannerAccount(): BannerAccount =
    BannerAccount(
        positionType = positionType,
        items = items?.map(BannerElementResponse::toBannerItems),
    )

/**
 * Unlike items, params is mapped without a null check, so every element always gets a list.
 */
fun BannerElementResponse.toBannerItems(): BannerItems =
    BannerItems(
        id = id,
        type = type,
        params = params.map(BannerParamsResponse::toParams),
    )

fun BannerParamsResponse.toParams(): BannerParams =
    BannerParams(
        name = name,
        value = value,
        textColor = textColor,
        type = type,
        backgroundColor = backgroundColor,
    )
