/*
 * Immutable request model holding a single required token string, compared by value.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class ResendPasswordRecoverySmsRequestNM(
    val Token: String
)
