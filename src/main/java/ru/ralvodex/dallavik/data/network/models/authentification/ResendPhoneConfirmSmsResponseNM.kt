/*
 * Response model wrapping one non-null value string, with value equality from the data class.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class ResendPhoneConfirmSmsResponseNM(
    val value: String
)
