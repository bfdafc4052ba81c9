/*
 * Wraps the single nullable value returned when a card is attached.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class AttachCardResponseNM(
    val value: String?
)
