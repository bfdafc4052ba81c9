/*
 * Wraps a list of field id and value pairs as one payload.
 */
package com.galnedex.wallet.data.network.dto.requests

data class FieldsDraftDataRequest(
    val fields: List<FieldRequest>
)
