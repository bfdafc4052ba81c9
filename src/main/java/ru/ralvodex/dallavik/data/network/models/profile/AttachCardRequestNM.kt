/*
 * Groups session, id and card number for attaching a card; PartnerId defaults to null.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class AttachCardRequestNM(
    val SessionId: String,
    val Id: String,
    val CardNumber: String,
    val PartnerId: String? = null
)
