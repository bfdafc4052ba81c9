/*
 * Pairs one field id with its string value for a request.
 */
package com.galnedex.wallet.data.network.dto.requests

data class FieldRequest(
    val id: Int,
    val value: String
)
