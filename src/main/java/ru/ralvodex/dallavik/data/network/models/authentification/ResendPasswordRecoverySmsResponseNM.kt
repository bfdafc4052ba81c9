/*
 * Response model whose single value may be null, so callers must check it before use.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class ResendPasswordRecoverySmsResponseNM(
    val value: String?
)
