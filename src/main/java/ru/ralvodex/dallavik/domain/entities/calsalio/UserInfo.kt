/*
 * Holds a user's email address as a single immutable value.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

data class UserInfo(
    val email: String
)
