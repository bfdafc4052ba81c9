/*
 * Converts the network CashbackInfoResponse DTO into the domain CashbackInfo tree by copying each
 * field and renaming snake_case ones such as font_color, on_click and pointer_direction. The
 * JvmName annotation fixes the Java-visible class that holds this extension, so Java code calls it
 * statically as CashbackInfoKt.toCashBackInfo(response).
 */
@file:JvmName("CashbackInfoKt")

package com.galnedex.wallet.domain

import com.galnedex.wallet.data.network.dto.CashbackInfoResponse

fun CashbackInfoResponse.toCashBackInfo(): CashbackInfo {
    return CashbackInfo(
        collapsed = collapsed,
        widgets = widgets?.map {
            CashbackInfo.Widget(
                name = it.name,
                id = it.id,
                collapsable = it.collapsable,
                params = it.params?.map {
                    Param(
                        name = it.name,
                        type = it.type,
                        value = it.value,
                        currency = it.currency,
                        fontColor = it.font_color,
                        onClick = it.on_click?.let {
                            Param.Action(
                                type = it.type,
                                value = it.value
                            )
                        }
                    )
                },
                items = it.items?.map {
                    CashbackInfo.Item(
                        prefix = it.prefix,
                        sum = it.sum,
                        currency = it.currency,
                        cashback = it.cashback,
                        fullness = it.fullness
                    )
                },
                left = it.left?.let {
                    CashbackInfo.Left(
                        sum = it.sum,
                        currency = it.currency,
                        text = it.text
                    )
                },
                right = it.right?.let {
                    CashbackInfo.Right(
                        value = it.value,
                        text = it.text
                    )
                },
                text = it.text,
                sum = it.sum,
                currency = it.currency,
                pointerDirection = it.pointer_direction,
                currentMonth = it.currentMonth,
                onClick = it.on_click?.let {
                    Param.Action(
                        type = it.type,
                        value = it.value
                    )
                }
            )
        }
    )
}
