/*
 * Outer wrapper whose data field nests CardsListNM, so cards sit at data.cards.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class CardsNM(
    val data: CardsListNM?
)
