/*
 * Needs signature and mobilePhone, while Source defaults to 11 and kode may be null.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class PhoneRegistrationRequestNM(
    val signature: String,
    val mobilePhone: String,
    val Source: Int = 11,
    val kode: String?
)
