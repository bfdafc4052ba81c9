/*
 * Groups a status string, a message string and a list of CardNM entries.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items.payment

data class CardBindingsNM(
    val status: String,
    val message: String,
    val cards: List<CardNM>
)
