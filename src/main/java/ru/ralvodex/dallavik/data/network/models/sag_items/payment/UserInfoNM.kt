/*
 * Carries a single required email string, compared by value as a data class.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items.payment

data class UserInfoNM(
    val email: String
)
