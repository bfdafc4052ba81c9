/*
 * Carries one non-null token; data-class equality compares only that token.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareLoggedOutNM (
    val token: String
)
