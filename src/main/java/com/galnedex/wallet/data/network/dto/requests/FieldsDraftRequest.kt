/*
 * Nests the field list one level deeper, under a data property.
 */
package com.galnedex.wallet.data.network.dto.requests

data class FieldsDraftRequest(
    val data: FieldsDraftDataRequest
)
