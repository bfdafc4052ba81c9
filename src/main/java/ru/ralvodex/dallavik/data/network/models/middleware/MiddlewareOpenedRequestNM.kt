/*
 * Pairs a message id with its opened value, both as non-null strings.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareOpenedRequestNM (
    val message_id: String,
    val message_opened: String
)
