/*
 * Wraps the single nullable value returned for a card block request.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class BlockCardResponseNM(
    val value: String?
)
