/*
 * Wraps one non-null token; two instances are equal when their tokens match.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareLoggedInNM (
    val token: String
)
