/*
 * Identifies a card to block by session, card id and id, all required.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class BlockCardRequestNM(
    val SessionId: String,
    val CardId: String,
    val id: String
)
