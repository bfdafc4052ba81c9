/*
 * Wraps a nullable list of CardNM, so callers must tell null from empty.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class CardsListNM(
    val cards: List<CardNM>?
)
