/*
 * Response body with a single nullable string, so the reply's value may be null.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class SendTimeResponseNM(
    val value: String?
)
