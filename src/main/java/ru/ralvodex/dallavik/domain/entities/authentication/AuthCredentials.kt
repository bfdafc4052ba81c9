/*
 * Holds a phone number and a password together; data-class equality compares both fields.
 */
package ru.ralvodex.dallavik.domain.entities.authentication

data class AuthCredentials(val phone: String, val password: String)
