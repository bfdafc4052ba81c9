/*
 * Pairs a message id with its opened value, both kept as strings.
 */
package ru.ralvodex.dallavik.domain.entities.middleware

data class MiddlewareOpened(
    val message_id: String,
    val message_opened: String
)
