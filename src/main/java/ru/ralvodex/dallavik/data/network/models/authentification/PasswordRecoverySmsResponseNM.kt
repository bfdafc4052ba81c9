/*
 * Wraps one nullable string value, so callers must check for null.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class PasswordRecoverySmsResponseNM(
    val value: String?
)
