/*
 * Wraps one string value declared non-null, matching the phone-login response's shape.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class PhoneRegistrationResponseNM(val value: String)
