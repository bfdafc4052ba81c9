/*
 * Wraps one string value declared non-null, unlike the recovery responses' nullable value.
 */
package ru.ralvodex.dallavik.data.network.models.authentification

data class PhoneLoginResponseNM (val value: String)
