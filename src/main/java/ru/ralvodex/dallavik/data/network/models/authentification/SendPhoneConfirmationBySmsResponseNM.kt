/*
 * Response model wrapping one non-null value string, compared by value.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class SendPhoneConfirmationBySmsResponseNM(
    val value: String
)
