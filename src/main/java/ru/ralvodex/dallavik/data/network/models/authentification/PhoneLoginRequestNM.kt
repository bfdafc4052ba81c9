/*
 * Holds a required phone string and a kode value that may be null.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class PhoneLoginRequestNM(
    val Phone: String,
    val kode: String?
)
