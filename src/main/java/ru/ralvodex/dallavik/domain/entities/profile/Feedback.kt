/*
 * Immutable feedback submission; rating and shopName default to null when callers omit them.
 */
package ru.ralvodex.dallavik.domain.entities.profile

data class Feedback(
    val email: String,
    val phone: String?,
    val title: String,
    val firstName: String,
    val lastName: String?,
    val description: String,
    val picture: List<String>?,
    val rating: Int? = null,
    val shopName: String? = null
)
