@file:JvmName("FieldsDraftRequestKt")

package com.galnedex.wallet.data.network.dto.requests

/**
 * Field id to value map as the request body, one field per entry in map order.
 */
fun Map<Int, String>.toDTO(): FieldsDraftRequest =
    FieldsDraftRequest(FieldsDraftDataRequest(map { (id, value) -> FieldRequest(id, value) }))
