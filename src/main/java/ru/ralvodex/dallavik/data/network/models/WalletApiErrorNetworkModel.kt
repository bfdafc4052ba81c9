/*
 * Moshi model of a wallet error body. Every field can be null, including the whole error block.
 */
package ru.ralvodex.dallavik.data.network.models

import com.squareup.moshi.Json

data class WalletApiErrorNetworkModel(
    val error: ErrorBlock?
) {

    data class ErrorBlock(
        val code: String?,
        @Json(name = "user_message") val userMessage: String?,
        val details: List<ErrorDetailsBlock>?
    ) {
        /**
         * Holds the value of userMessage, so it is null whenever userMessage is.
         */
        val description = userMessage
    }

    data class ErrorDetailsBlock(
        val code: String?,
        val message: String?
    )
}
